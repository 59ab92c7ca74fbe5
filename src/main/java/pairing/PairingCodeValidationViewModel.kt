package pairing

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pairing.navigation.PairingNavigator
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qa.RefreshEvent
import server.PairingServer

/**
 * The driver a pairing code gave ([pairingInfo], shown through [validationState]): confirming
 * pairs with the server and goes on to the destination; the code can be re-entered or sent to the
 * driver again (the menu's resend, [resendCode]).
 */
class PairingCodeValidationViewModel(
    application: Application,
    private val pairingServer: PairingServer,
    @JvmField val analytics: EventLogger,
    private val flow: PairingNavigator
) : BaseViewModel(application) {

    var pairingInfo: PairingInfo? = null

    var pairingIntentId: String? = null

    val validationState = MutableLiveData<PairingCodeValidationState>()

    val loading = MutableLiveData(false)

    @JvmField
    val errorMessage = MutableLiveData<String?>()

    @JvmField
    val resendEnabled = MutableLiveData(true)

    @JvmField
    val resendInProgress = MutableLiveData(false)

    override fun refresh() {
        analytics.log(RefreshEvent.REFRESH)
    }

    fun onReenterCode() {
        flow.navigate(PairingNavigator.UP)
    }

    fun onConfirm() {
        val id = pairingIntentId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            errorMessage.postValue(null)
            val confirmed = runCatching { pairingServer.confirm(id) }.isSuccess
            loading.postValue(false)
            if (confirmed) flow.navigate(PairingNavigator.PAIRING_DESTINATION)
            else errorMessage.postValue(getString(R.string.pair_code_error))
        }
    }

    /** Sends the code to the driver again; a failure shows as the error message. */
    fun resendCode() {
        val sent = pairingIntentId?.let { id -> runCatching { pairingServer.resendCode(id) }.isSuccess } ?: false
        errorMessage.postValue(getString(if (sent) R.string.pair_code_resent else R.string.pair_code_error))
    }
}
