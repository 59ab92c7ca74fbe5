package app.pickup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.DeliveryEvent
import app.analytics.PairingEvent
import app.analytics.RefreshEvent
import app.banner.ChipState
import app.banner.DeliveryBanner
import app.banner.PairingBanner
import app.base.BaseViewModel
import app.base.UseCaseRunner
import app.base.getDrawable
import app.base.getString
import app.booking.BookingInfo
import app.booking.LocationState
import app.di.PromptCommand
import app.format.DateFormat
import app.location.LocationUseCase
import app.logging.EventLogger
import app.model.BookingDetails
import app.navigation.Router
import app.repository.PickupRepository
import app.result.Resource.ResourceError
import app.result.Resource.ResourceSuccess
import app.tracking.Tracker
import app.usecase.SuspendProvider
import app.usecase.SuspendSource
import app.util.Event
import app.util.ViewUtils
import com.belronex.core.presentation.AddressFieldType
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PickupViewModel(
    application: Application,
    private val repository: PickupRepository,
    private val locationUseCase: LocationUseCase,
    private val router: Router,
    private val tracker: Tracker,
    private val deliveryEnabled: SuspendProvider<Boolean>,
    private val pairingEnabled: SuspendProvider<Boolean>,
    private val shouldShowPairingPrompt: SuspendSource<Boolean>,
    private val pickupFlow: SuspendSource<BookingDetails>,
    private val eventBus: DateFormat,
    private val onBackClicked: suspend () -> Unit,
    private val onAddressFieldChanged: suspend (AddressFieldType) -> Unit,
    private val onDismissRequested: suspend () -> Unit,
    private val onPickupConfirmed: () -> Unit,
    private val onRetry: suspend () -> Unit,
    private val onPairClicked: suspend () -> Unit,
    private val onDeliveryClicked: suspend () -> Unit,
    private val onNavigateBack: () -> Unit,
    private val messageSink: EventLogger
) : BaseViewModel(application) {
    private var location: LocationState? = null
    private var bookingInfo: BookingInfo? = null
    private val banners: MutableList<ChipState?> =
        ArrayList<ChipState?>()
    private var uiState: MutableLiveData<AddPaymentMethodViewModel?> =
        MutableLiveData<AddPaymentMethodViewModel?>()
    private var events: MutableLiveData<Event<UiEvent?>?> =
        MutableLiveData<Event<UiEvent?>?>()

    /**
     * Stays null until the first refresh, which is why the cancel call below is null-safe.
     */
    private var refreshJob: Job? = null

    fun showPairingPromptIfNecessary() {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = shouldShowPairingPrompt.load()
            // Only a successful load whose value is true shows the prompt; an error result shows
            // nothing.
            if (resp is ResourceSuccess && resp.data) {
                // This runs on an IO thread, so the event goes through postValue, which LiveData
                // accepts off the main thread.
                commandEvent.postValue(Event(PromptCommand(PairingPromptAction(this@PickupViewModel))))
            }
        }
    }

    override fun startObserving() {
        val job = viewModelScope.launch(Dispatchers.IO, block = AnimatorEndListener(this, null))
        // The handler runs on normal completion, failure and cancellation alike.
        job.invokeOnCompletion(MenuViewModel(this))
    }

    override fun refresh() {
        UseCaseRunner.track(viewModel = this, messageSink = messageSink, trackedEvent = RefreshEvent)
        // The earlier refresh is asked to stop before its replacement starts, so only the newest
        // job is kept in refreshJob.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.IO, block = DefaultMarkerClickListener(this, null))
        // The handler runs however the job ends, including cancellation by a later refresh.
        refreshJob?.invokeOnCompletion(BookingMarkerClickListener(this))
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) { onDismissRequested() }
    }

    // Hands the loaded booking and its address to the callback when both are present
    private suspend fun loadPickupAddress(): Any? {
        // An error result becomes null here, so a failed load and a booking without an address
        // reach safeLet the same way.
        val details = when (val resp = pickupFlow.load()) {
            is ResourceSuccess ->
                resp.data
            is ResourceError ->
                null
        }
        return ViewUtils.safeLet(details, details?.address, OnPickupLoaded(this))
    }

    /**
     * Falls back to the generic text when there is no location or no search address.
     */
    private fun buildLocationErrorMessage(): String? =
        location?.searchAddress?.let { getString(R.string.pickup_screen_locationError_text, it.text) }
            ?: getString(R.string.pickup_screen_locationError_text_fallback)

    /**
     * Every outcome adds exactly one delivery banner; disabled and failed lookups add a hidden
     * one.
     */
    private suspend fun addDeliveryBanner() {
        when (val resp = deliveryEnabled.load()) {
            is ResourceSuccess ->
                if (resp.data) {
                    banners.add(
                        DeliveryBanner(
                        icon = getDrawable(com.limolabs.hamiltoncab.booking.R.drawable.ic_delivery),
                        text = getString(R.string.delivery_banner_label_accessibility),
                        onBannerClicked = OnDeliveryBannerClick(this),
                        visible = true
                    )
                    )
                    UseCaseRunner.run(messageSink, DeliveryEvent)
                } else {
                    banners.add(DeliveryBanner(visible = false))
                }
            is ResourceError ->
                banners.add(DeliveryBanner(visible = false))
        }
    }

    /**
     * Every outcome adds exactly one pairing banner; disabled and failed lookups add a hidden one.
     */
    private suspend fun addPairingBanner() {
        when (val resp = pairingEnabled.load()) {
            is ResourceSuccess ->
                if (resp.data) {
                    UseCaseRunner.run(messageSink, PairingEvent)
                    banners.add(
                        PairingBanner(
                        icon = getDrawable(com.limolabs.hamiltoncab.booking.R.drawable.ic_pairing),
                        text = getString(R.string.pair_pay_banner_label_accessibility),
                        onBannerClicked = OnPairBannerClick(this),
                        visible = true
                    )
                    )
                } else {
                    banners.add(PairingBanner(visible = false))
                }
            is ResourceError ->
                banners.add(PairingBanner(visible = false))
        }
    }

}
