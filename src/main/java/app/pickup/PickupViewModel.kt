/*
 * Loads the booking being built, turns the delivery and pairing flags into chips, and reports
 * prompts, toasts and navigation through LiveData. startObserving and refresh both run on the IO
 * dispatcher, and each starts a block and a completion handler that receive this view model.
 * refresh cancels the job it started before, so at most one refresh that this model tracks runs at
 * a time. The banner builders append to the shared banners list, which uiState republishes as
 * suggestionsLiveData. The location state is set only after a failed position lookup, and it feeds
 * the location error text.
 */
package app.pickup

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.DeliveryEvent
import app.analytics.PairingEvent
import qa.RefreshEvent
import sheet.ChipState
import app.banner.DeliveryBanner
import app.banner.PairingBanner
import base.BaseViewModel
import base.getDrawable
import base.getString
import base.trackEvent
import app.model.BookingDetails
import app.booking.LocationState
import app.di.PromptCommand
import app.format.DateFormat
import location.GetCurrentLocationUseCase
import analytics.EventLogger
import navigation.Navigator
import bookingupdate.BookingUpdater
import results.DataResult.ResourceError
import results.DataResult.ResourceSuccess
import app.usecase.SuspendSource
import event.Event
import app.util.ViewUtils
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import locationresult.LocationResult
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PickupViewModel(
    application: Application,
    private val repository: BookingUpdater,
    private val locationUseCase: GetCurrentLocationUseCase,
    private val router: Navigator,
    private val tracker: EventLogger,
    private val deliveryEnabled: SuspendSource<Boolean>,
    private val pairingEnabled: SuspendSource<Boolean>,
    private val shouldShowPairingPrompt: SuspendSource<Boolean>,
    private val pickupFlow: SuspendSource<BookingDetails>,
    private val dateFormat: DateFormat,
    private val onBackClicked: suspend () -> Unit,
    private val onAddressFieldChanged: suspend (AddressFieldType) -> Unit,
    private val onDismissRequested: suspend () -> Unit,
    private val onPickupConfirmed: () -> Unit,
    private val onRetry: suspend () -> Unit,
    internal val onPairClicked: suspend () -> Unit,
    internal val onDeliveryClicked: suspend () -> Unit,
    private val onNavigateBack: () -> Unit,
    private val eventLogger: EventLogger
) : BaseViewModel(application) {
    /**
     * Stays null until onPermissionsResult sees a lookup that did not succeed;
     * buildLocationErrorMessage then reads its search address.
     */
    private var location: LocationState? = null
    internal var bookingInfo: BookingDetails? = null
    /**
     * Each call to addDeliveryBanner or addPairingBanner appends exactly one entry, visible or
     * hidden, so the order of those calls decides the order of the chips.
     */
    internal val banners: MutableList<ChipState?> =
        ArrayList<ChipState?>()
    internal var uiState: MutableLiveData<List<ChipState?>?> =
        MutableLiveData<List<ChipState?>?>()
    private var events: MutableLiveData<Event<UiEvent?>?> =
        MutableLiveData<Event<UiEvent?>?>()

    /**
     * Kept so that the next refresh can cancel this one before it starts its own.
     */
    private var refreshJob: Job? = null

    fun showPairingPromptIfNecessary() {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = shouldShowPairingPrompt.load()
            // A prompt is posted only when the load succeeds and returns true; an error or false
            // posts nothing.
            if (resp is ResourceSuccess && resp.data) {
                commandEvent.postValue(Event(PromptCommand(PairingPromptAction(this@PickupViewModel))))
            }
        }
    }

    override fun startObserving() {
        // The load block and its completion handler both get this view model, so they can reach
        // its internal members.
        val job = viewModelScope.launch(Dispatchers.IO, block = LoadPickupBlock(this, null))
        job.invokeOnCompletion(PickupLoadedHandler(this))
    }

    override fun refresh() {
        trackEvent(viewModel = this, eventLogger = eventLogger, event = RefreshEvent.REFRESH)
        // The earlier job is cancelled before the new one is stored, so an older run cannot
        // outlive the reference that tracks it.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.IO, block = RefreshBannersBlock(this, null))
        refreshJob?.invokeOnCompletion(RefreshCompletionHandler(this))
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) { onDismissRequested() }
    }

    // Hands the loaded booking and its address to the callback when both are present
    internal suspend fun loadPickupAddress(): Any? {
        // A failed load becomes null rather than an exception, so errors reach safeLet the same
        // way as a missing booking.
        val details = when (val resp = pickupFlow.load()) {
            is ResourceSuccess ->
                resp.data
            is ResourceError ->
                null
        }
        return ViewUtils.safeLet(details, details?.address, OnPickupLoaded(this))
    }

    /**
     * With a search address whose text is "Main St", the formatted error includes that text; with
     * no location or no search address, the fallback string is used.
     */
    private fun buildLocationErrorMessage(): String? =
        location?.searchAddress?.let { getString(R.string.pickup_screen_locationError_text, it.text) }
            ?: getString(R.string.pickup_screen_locationError_text_fallback)

    internal suspend fun addDeliveryBanner() {
        when (val resp = deliveryEnabled.load()) {
            is ResourceSuccess ->
                if (resp.data) {
                    // When the flag is on, the visible chip is added first and the delivery event
                    // is logged after it.
                    banners.add(
                        DeliveryBanner(
                        icon = getDrawable(com.limolabs.hamiltoncab.booking.R.drawable.ic_delivery),
                        text = getString(R.string.delivery_banner_label_accessibility),
                        onBannerClicked = OnDeliveryBannerClick(this),
                        visible = true
                    )
                    )
                    eventLogger.log(DeliveryEvent)
                } else {
                    // When the flag is off or the load fails, a hidden chip still takes its place
                    // in the list.
                    banners.add(DeliveryBanner(visible = false))
                }
            is ResourceError ->
                banners.add(DeliveryBanner(visible = false))
        }
    }

    internal suspend fun addPairingBanner() {
        when (val resp = pairingEnabled.load()) {
            is ResourceSuccess ->
                if (resp.data) {
                    // The pairing event is logged before its chip is added, the reverse of the
                    // order in addDeliveryBanner.
                    eventLogger.log(PairingEvent)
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

    /** The pickup's text of the booking being built, once loaded. */
    val pickupLiveData = MutableLiveData<String?>()

    /** The chips the pickup screen offers (delivery, pairing), as the last refresh built them. */
    val suggestionsLiveData: LiveData<List<ChipState?>?> get() = uiState

    /** Where the screen goes next: a navigation graph id, or [NAVIGATE_UP] for back. */
    val navigationLiveData = MutableLiveData<Event<Int>>()

    /**
     * Read-only view of events, which onPermissionsResult posts toasts to.
     */
    val eventLiveData: LiveData<Event<UiEvent?>?> get() = events

    /** A favourite picked on the collapsed sheet becomes the destination; with a pickup set, the route is done. */
    suspend fun applyFavourite(favourite: DomainFavourite) {
        // If the load fails, an empty BookingDetails is used, so the favourite is still saved as
        // the destination.
        val details = (pickupFlow.load() as? ResourceSuccess)?.data ?: BookingDetails()
        details.destinationAddress = favourite.address
        repository.update(details)
        // A pickup with coordinates confirms the route; a missing pickup address or missing
        // coordinates sends the user to fill in the pickup field.
        if (details.pickupAddress?.coordinates != null) onPickupConfirmed() else onAddressFieldChanged(AddressFieldType.PICKUP)
    }

    /** After the location permission answer: without a usable position, says the pickup must be chosen. */
    fun onPermissionsResult() {
        viewModelScope.launch(Dispatchers.IO) {
            // Passing silent = false makes a non-interactive lookup impossible here, and any
            // result other than Success counts as a failure.
            if (locationUseCase(silent = false) !is LocationResult.Success) {
                // The current pickup text, if there is one, becomes the search address; with no
                // pickup text the state holds null and the fallback message is used.
                location = LocationState(pickupLiveData.value?.let(LocationState::SearchAddress))
                events.postValue(Event(UiEvent.toast(this@PickupViewModel, buildLocationErrorMessage())))
            }
        }
    }

    companion object {
        /**
         * Posted on navigationLiveData in place of a graph id to mean going back.
         */
        const val NAVIGATE_UP = 0
    }
}
