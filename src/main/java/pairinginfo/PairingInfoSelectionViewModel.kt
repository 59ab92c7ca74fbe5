/*
 * Runs the pairing code entry screen. refresh loads the recent codes on the IO dispatcher into
 * suggestions. Each suggestion, when picked, puts its code into infoText and submits it, and
 * onSubmitClick submits the typed text. submit rejects a blank code at once, otherwise it asks the
 * server on IO. An unknown code ends in STATE_ERROR with a message. A known code builds the
 * PairingInfo and navigates to code validation, carrying the pairing's id.
 */
package pairinginfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.VehicleInfo
import app.pairing.navigation.PairingNavigator
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pairing.PairingCodeValidationFragmentArgs
import pairing.PairingDriver
import pairing.PairingInfo
import pairing.PairingInfoItem
import server.PairingServer

/**
 * The pairing code typed ([infoText]) or picked from the codes used before: submitting asks the
 * server for the driver and goes on to confirm that driver; an unknown code shows its error.
 */
class PairingInfoSelectionViewModel(
    application: Application,
    private val pairingServer: PairingServer,
    private val flow: PairingNavigator
) : BaseViewModel(application) {

    val infoText = MutableLiveData<String?>()

    val errorMessage = MutableLiveData<String?>()

    /** [STATE_INPUT], [STATE_LOADING] or [STATE_ERROR]. */
    val selectionState = MutableLiveData<Int>()

    val suggestions = MutableLiveData<List<PairingInfoItem>>(emptyList())

    fun setPairingInfoSelectionState(state: Int) {
        selectionState.value = state
    }

    /** The suggested codes; a tapped one is taken as the code and submitted. */
    fun onSuggestionSelected(): List<PairingInfoItem> = suggestions.value.orEmpty()

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            suggestions.postValue(pairingServer.recentCodes().map { code ->
                PairingInfoItem(code) { infoText.postValue(it); submit(it) }
            })
        }
    }

    fun onBackClick() {
        flow.navigate(PairingNavigator.CLOSE_PAIRING)
    }

    fun onSubmitClick() {
        submit(infoText.value.orEmpty())
    }

    private fun submit(code: String) {
        // Whitespace-only input such as "  " counts as blank.
        if (code.isBlank()) {
            errorMessage.value = getString(R.string.pair_info_error_empty)
            selectionState.value = STATE_ERROR
            return
        }
        // These use value rather than postValue, so submit must be called on the main thread.
        selectionState.value = STATE_LOADING
        errorMessage.value = null
        viewModelScope.launch(Dispatchers.IO) {
            // A null pairing means the server knows no such code.
            val pairing = pairingServer.pair(code)
            if (pairing == null) {
                errorMessage.postValue(getString(R.string.pair_info_error_unknown))
                selectionState.postValue(STATE_ERROR)
                return@launch
            }
            val driver = pairing.driver
            // The code passed on comes from pairingServer.code(driver), not from the text typed.
            val info = PairingInfo(
                pairingServer.code(driver),
                PairingDriver(driver.name, driver.phone),
                driver.vehicle?.let { VehicleInfo(it.make, it.model, it.color) }
            )
            // The state returns to input before navigating, so the screen is not left loading if
            // the user comes back to it.
            selectionState.postValue(STATE_INPUT)
            flow.navigate(
                R.id.nav_graph_pairing_action_pairing_code_validation,
                PairingCodeValidationFragmentArgs(info, pairing.id).toBundle()
            )
        }
    }

    /**
     * The three selectionState values. They are plain ints, so any other number can also be set
     * through setPairingInfoSelectionState.
     */
    companion object {
        const val STATE_LOADING = 1
        const val STATE_ERROR = 2
        const val STATE_INPUT = 3
    }
}
