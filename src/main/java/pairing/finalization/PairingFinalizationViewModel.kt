package pairing.finalization

import androidx.lifecycle.LiveData
import fare.FareState
import fare.PaymentStatus
import paymentbutton.PaymentButtonState
import vehicleinfo.HistoryDetailsAction

/** The pairing's last step: the fare, the destination and the payment method, confirmed or cancelled. */
interface PairingFinalizationViewModel {
    val messages: LiveData<HistoryDetailsAction>
    val stateLiveData: LiveData<PairingFinalizationState>
    val addressLiveData: LiveData<String?>
    val paymentStatusLiveData: LiveData<PaymentStatus?>
    val paymentButtonLiveData: LiveData<PaymentButtonState?>
    val fareLiveData: LiveData<FareState>

    fun start()

    fun showConfirmDialog()

    fun refresh()
}

/** Where the finalisation stands: open for a choice, or finalising with the server. */
enum class PairingFinalizationState { OPEN, FINALIZING }

/** A step the finalisation screen takes by itself. */
enum class FinalizationNavigation { CLOSE }
