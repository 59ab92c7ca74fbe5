package offer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that hands Google Pay's answer to the offer (request 555). */
class ProcessGooglePayAction(
    private val viewModel: OfferViewModel,
    private val paymentJson: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.processGooglePay(paymentJson)
}
