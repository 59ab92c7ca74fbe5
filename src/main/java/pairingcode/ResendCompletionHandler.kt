package pairingcode

import pairing.PairingCodeValidationViewModel

/** When the resend is over, however it ended, the resend can be asked for again. */
class ResendCompletionHandler(private val viewModel: PairingCodeValidationViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.resendInProgress.postValue(false)
        viewModel.resendEnabled.postValue(true)
    }
}
