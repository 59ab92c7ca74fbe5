package app.pickup

import android.widget.Toast
import app.model.BookingDetails
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** A one-shot thing the pickup screen does, such as a toast; it runs when the screen takes it. */
class UiEvent(private val action: () -> Unit) : Runnable {
    override fun run() = action()

    companion object {
        fun toast(viewModel: PickupViewModel, text: String?) =
            UiEvent { Toast.makeText(viewModel.getApplication(), text, Toast.LENGTH_LONG).show() }
    }
}

/** The pairing prompt's "pair" answer: starts pairing. */
class PairingPromptAction(private val viewModel: PickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onPairClicked() }
    }
}

/** startObserving's work: loads the booking's pickup. */
class LoadPickupBlock(private val viewModel: PickupViewModel, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPickupAddress()
    }
}

/** Once the pickup is loaded (however that ended): the pairing prompt, if it is due. */
class PickupLoadedHandler(private val viewModel: PickupViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = viewModel.showPairingPromptIfNecessary()
}

/** refresh's work: builds the delivery and pairing chips anew. */
class RefreshBannersBlock(private val viewModel: PickupViewModel, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.banners.clear()
        viewModel.addDeliveryBanner()
        viewModel.addPairingBanner()
    }
}

/** Once a refresh ends (also when a later one cancels it): shows the chips built so far. */
class RefreshCompletionHandler(private val viewModel: PickupViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = viewModel.uiState.postValue(viewModel.banners.toList())
}

/** Keeps the loaded booking and shows its pickup. */
class OnPickupLoaded(private val viewModel: PickupViewModel) : (BookingDetails, String) -> Unit {
    override fun invoke(details: BookingDetails, address: String) {
        viewModel.bookingInfo = details
        viewModel.pickupLiveData.postValue(address)
    }
}

/** The delivery chip's click. */
class OnDeliveryBannerClick(private val viewModel: PickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onDeliveryClicked() }
    }
}

/** The pairing chip's click. */
class OnPairBannerClick(private val viewModel: PickupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onPairClicked() }
    }
}
