package pairingcode

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pairing.PairingCodeValidationViewModel

/** The coroutine that sends the pairing code again (the code validation menu's resend). */
class ResendCodeBlock(
    private val viewModel: PairingCodeValidationViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resendCode()
}
