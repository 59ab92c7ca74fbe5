/*
 * Drives a booking map screen: load() reads the stored booking and, depending on its kind, draws
 * it, locates the device or looks up a booking in progress. A device location feeds
 * fetchLocationForCoordinates, which resolves an address into the shared booking, saves it and
 * redraws, while a parallel coroutine fetches the ETA. updateMap picks one map layout from the
 * booking's driver, status, id and addresses and posts it to mapState, which also feeds pinMarker.
 * Each lookup keeps its job in a field so a newer call cancels the older one, and results reach
 * the screen only through LiveData posts.
 */
package app.booking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.booking.chip.ChipState
import analytics.EventLogger
import availability.AvailabilityEvent
import availability.AvailabilityRepository
import availability.AvailabilityState
import banner.Banner
import banner.PromoBanner
import base.BaseViewModel
import base.getDrawable
import base.getString
import base.trackEvent
import com.limolabs.hamiltoncab.R
import config.IConfigDynamicRepository
import dialog.ConfirmDialog
import dialog.ErrorDialog
import dialog.InfoDialog
import eta.GetEtaUseCase
import events.AppEvent
import geo.GeoPoint
import geocoding.GetAddressForCoordinatesUseCase
import geometry.bearingBetween
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.LocationRepository
import event.Event
import location.GetCurrentLocationUseCase
import locationresult.LocationResult
import map.MapMarker
import map.MapSettings
import map.MapState
import map.MapUpdate
import map.MarkerSize
import model.Booking
import app.model.BookingStatus
import navigation.Navigator
import payment.PaymentRepository
import pickup.ResetPickupUseCase
import progress.GetBookingInProgressUseCase
import result.CompletableResult
import results.DataResult
import save.SaveBookingUseCase
import service.ServiceOption
import state.StoredBooking
import store.BookingStore
import tracking.AnalyticsEvent

/**
 * navigator and retryCall go straight to BaseViewModel; refreshAction is the work refresh() runs
 * on the IO dispatcher.
 */
class BookingViewModel(
    application: Application,
    navigator: Navigator,
    retryCall: suspend (AppEvent) -> Unit,
    private val configDynamicRepository: IConfigDynamicRepository,
    private val availabilityRepository: AvailabilityRepository,
    private val getBookingInProgressUseCase: GetBookingInProgressUseCase,
    private val bookingStore: BookingStore,
    private val saveBookingUseCase: SaveBookingUseCase,
    private val resetPickupUseCase: ResetPickupUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getAddressForCoordinatesUseCase: GetAddressForCoordinatesUseCase,
    private val paymentRepository: PaymentRepository,
    private val getEtaUseCase: GetEtaUseCase,
    private val refreshAction: suspend () -> Unit,
    val analyticsTracker: EventLogger
) : BaseViewModel(application, navigator, retryCall) {

    /**
     * While this is false, load() only posts the default camera and reads no stored booking.
     */
    var isMapReady = false
    /**
     * Written by fetchBookingInProgress; it is null both when no booking is in progress and when
     * the lookup failed.
     */
    var bookingInProgress: Booking? = null
    var selectedService: ServiceOption? = null
    /**
     * Cleared at the start of each fetchLocationForCoordinates and set when the ETA call returns;
     * the pickup pin prefers it over booking.eta.
     */
    var estimatedArrival: Int? = null

    /**
     * Jobs are kept so that the next request of the same kind, or cancelPickupJobs, can cancel the
     * one still running.
     */
    var bookingInProgressJob: Job? = null
    var refreshJob: Job? = null
    var addressJob: Job? = null
    var etaJob: Job? = null
    var loadJob: Job? = null
    var locationJob: Job? = null

    /**
     * Replaced by load() and changed in place by fetchLocationForCoordinates, both from IO
     * coroutines.
     */
    var booking = Booking()

    var navigationEvent = MutableLiveData<Event<NavigationEvent>>()

    var isLoading = MutableLiveData<Boolean>()

    /**
     * Starts as an empty string so observers get a value before any address lookup.
     */
    var pickupAddressText = MutableLiveData<String>().apply { value = "" }

    var mapState = MutableLiveData<Event<MapState>>()

    /**
     * Carries the pin of each posted state; only updateMap's pickup-selection branch sets one.
     */
    var pinMarker: LiveData<MapMarker?> = Transformations.map(mapState) { it.content.pinMarker }

    /**
     * This is the repository's own LiveData, so its events are posted by the repository rather
     * than by this class.
     */
    var availabilityEvent: MutableLiveData<Event<AvailabilityEvent>> = availabilityRepository.availabilityEvents

    var addressSearchEvent = MutableLiveData<Event<AddressSearchRequested>>()

    var availabilityState = MutableLiveData<AvailabilityState>()

    var isMyLocationEnabled = MutableLiveData<Boolean>()

    var pickupUpdatedEvent = MutableLiveData<Event<PickupUpdated>>()

    /**
     * A null value means no ETA is known for the current pickup.
     */
    var etaMinutes = MutableLiveData<Int?>()

    var isPickupLoading = MutableLiveData<Boolean>()

    var pickupUpdateFinishedEvent = MutableLiveData<Event<PickupUpdateFinished>>()

    var dialogEvent = MutableLiveData<Event<DialogEvent>>()

    var bannerEvent = MutableLiveData<Event<Banner>>()

    var mapUpdateEvent = MutableLiveData<Event<MapUpdate>>()

    var confirmDialogEvent = MutableLiveData<Event<ConfirmDialog>>()

    var locationEvent = MutableLiveData<Event<LocationEvent>>()

    var infoDialogEvent = MutableLiveData<Event<InfoDialog>>()

    // Publishes the last known ETA, or clears it when none is known.
    private fun postEta() {
        // Ends the pickup spinner even if the address lookup started alongside the ETA is still
        // running.
        isPickupLoading.postValue(false)
        estimatedArrival?.let { etaMinutes.postValue(it) } ?: etaMinutes.postValue(null)
    }

    /**
     * A silent lookup does not report disabled location services; a successful one resolves the
     * address with animation.
     */
    private suspend fun fetchCurrentLocation(silent: Boolean) {
        when (val result = getCurrentLocationUseCase(silent)) {
            is LocationResult.Success -> {
                isMyLocationEnabled.postValue(true)
                val location = result.coordinates
                fetchLocationForCoordinates(location.latitude, location.longitude, true)
            }
            is LocationResult.PermissionDenied -> {
                locationEvent.postValue(Event(LocationPermissionRequired))
            }
            is LocationResult.Disabled -> {
                // Saves the booking as it is, so a draft is kept even when no location can be had.
                saveBookingUseCase(booking)
                if (!silent) {
                    locationEvent.postValue(Event(LocationServicesDisabled))
                }
            }
            is LocationResult.Unavailable -> {
                // Both results lead to the same post, so the pickup update is reported finished
                // whether or not the save worked.
                when (saveBookingUseCase(booking)) {
                    is CompletableResult.Success, is CompletableResult.Failure ->
                        pickupUpdateFinishedEvent.postValue(Event(PickupUpdateFinished))
                }
                isMyLocationEnabled.postValue(false)
                locationEvent.postValue(Event(LocationUnavailable))
            }
        }
    }

    /**
     * Called from a completion handler, which may run on any thread and also after cancellation,
     * so the redraw is moved to the main dispatcher.
     */
    private fun onBookingInProgressFetched() {
        viewModelScope.launch(Dispatchers.Main) {
            refreshMapState()
            primaryChipDisplay()
        }
    }

    override fun load() {
        resetErrorState()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Without a ready map only the default camera position is published.
            if (!isMapReady) {
                mapUpdateEvent.postValue(Event(getDefaultMapUpdate()))
                return@launch
            }
            // Stops pending address, ETA and location lookups so they cannot overwrite the booking
            // loaded next; this turns the spinner on, and each branch below turns it off.
            cancelPickupJobs()
            when (val result = bookingStore.loadBooking()) {
                is StoredBooking.Active -> {
                    // Runs before booking is replaced, so the old booking serves as
                    // previousBooking and the vehicle marker is rotated by its move since the last
                    // load.
                    updateMap(result.booking, true, booking)
                    // Compared before the assignment: an earlier id of null against a stored id
                    // gives true, while loading the same booking again gives false.
                    val placedNow = booking.id != result.booking.id
                    booking = result.booking
                    // Only a booking placed since the last load leaves the offer; the ride screens load it again.
                    if (placedNow) bookingEvent.postValue(Event(result.booking))
                    setPickupLoading(false, booking.pickupAddress?.description)
                }
                is StoredBooking.Draft -> {
                    booking = result.booking
                    updateMap(booking, true, null)
                    setPickupLoading(false, booking.pickupAddress?.description)
                    // A draft without a pickup asks for the device location silently.
                    if (booking.pickupAddress == null) {
                        fetchCurrentLocation(true)
                    }
                }
                is StoredBooking.None -> {
                    // With nothing stored, the screen starts over with an empty booking, locates
                    // the device silently and checks for a booking in progress.
                    booking = Booking()
                    updateMap(booking, true, null)
                    setPickupLoading(false, booking.pickupAddress?.description)
                    fetchCurrentLocation(true)
                    fetchBookingInProgress()
                }
            }
        }
    }

    // Camera position taken from the configured default coordinates, if both parse.
    fun getDefaultMapUpdate(): MapUpdate {
        val coordinates = arrayOf(
            getString(R.string.latitude).toDoubleOrNull(),
            getString(R.string.longitude).toDoubleOrNull()
        )
        if (coordinates.all { it != null }) {
            val (latitude, longitude) = coordinates.filterNotNull()
            return MapUpdate(MapSettings(animate = true, cameraTarget = GeoPoint(latitude, longitude)))
        }
        return MapUpdate()
    }

    fun fetchBookingInProgress() {
        bookingInProgressJob?.cancel()
        val job = viewModelScope.async(Dispatchers.IO) {
            bookingInProgress = when (val result = getBookingInProgressUseCase()) {
                is DataResult.ResourceSuccess -> result.data
                is DataResult.ResourceError -> null
            }
        }
        bookingInProgressJob = job
        // invokeOnCompletion fires after success, error and cancellation alike, so a cancelled
        // fetch still redraws with whatever bookingInProgress already held.
        job.invokeOnCompletion { onBookingInProgressFetched() }
    }

    fun fetchLocationForCoordinates(latitude: Double, longitude: Double, animate: Boolean) {
        // Two independent coroutines follow: one resolves the address into the booking, the other
        // fetches the ETA; each cancels its predecessor so only the latest coordinates win.
        locationJob?.cancel()
        val job = viewModelScope.launch(Dispatchers.IO) {
            setPickupLoading(true, null)
            // Short pause before resolving the address.
            delay(500L)
            val result = getAddressForCoordinatesUseCase(latitude, longitude)
            if (result is DataResult.ResourceSuccess) {
                val current = booking
                val address = result.data
                // The shared booking is changed in place; a successful lookup with a null address
                // clears the pickup.
                current.pickupAddress = address
                pickupUpdatedEvent.postValue(
                    Event(PickupUpdated(address != null && current.destinationAddress == null))
                )
                updateMap(booking, animate, null)
                setPickupLoading(false, booking.pickupAddress?.description)
                saveBookingUseCase(booking)
            } else {
                // On failure the pin shows a not-found text, resetPickupUseCase runs and an error
                // dialog is posted.
                setPickupLoading(false, getString(R.string.pickup_screen_pin_addressNotFound))
                resetPickupUseCase()
                errorEvent.postValue(Event(ErrorDialog()))
            }
        }
        locationJob = job
        // Posted after success, failure and cancellation alike, so a lookup replaced by a newer
        // one still reports that it finished.
        job.invokeOnCompletion {
            pickupUpdateFinishedEvent.postValue(Event(PickupUpdateFinished))
        }
        // Stays null unless getEtaUseCase returns, so a cancelled or failing ETA job posts
        // nothing; estimatedArrival is cleared first so the pin does not show the old ETA in the
        // meantime.
        var etaReceived: Boolean? = null
        estimatedArrival = null
        etaJob?.cancel()
        val etaDeferred = viewModelScope.async(Dispatchers.IO) {
            estimatedArrival = getEtaUseCase(latitude, longitude)
            etaReceived = true
        }
        etaJob = etaDeferred
        etaDeferred.invokeOnCompletion {
            // A returned null still counts as received, so postEta then clears etaMinutes.
            if (etaReceived == true) {
                postEta()
            }
        }
    }

    fun getBearing(from: GeoPoint?, to: GeoPoint?): Float? {
        // There is no bearing without an earlier position or when the vehicle did not move (from
        // equals to); otherwise the result of bearingBetween is used, and that result may itself
        // be null.
        return if (from != to && from != null) {
            bearingBetween(from, to)?.toFloat()
        } else null
    }

    fun destinationMarker(booking: Booking): MapMarker {
        // Fixed colours and a mini size; position and title are null when the booking has no
        // destination.
        return MapMarker(
            position = booking.destinationAddress?.coordinates,
            title = booking.destinationAddress?.description,
            backgroundColorRes = R.color.jet,
            icon = getDrawable(R.drawable.ic_destination),
            textColorRes = R.color.white,
            size = MarkerSize.MINI
        )
    }

    fun pickupMarker(booking: Booking, size: MarkerSize, eta: Int?): MapMarker {
        // Colours come from theme attributes, unlike the destination marker, and the caller picks
        // the size and the ETA shown.
        return MapMarker(
            position = booking.pickupAddress?.coordinates,
            title = booking.pickupAddress?.description,
            eta = eta,
            backgroundColorAttr = com.google.android.material.R.attr.colorPrimary,
            icon = getDrawable(R.drawable.ic_pickup),
            textColorAttr = com.google.android.material.R.attr.colorOnPrimary,
            size = size
        )
    }

    fun requestAddressSearch() {
        addressSearchEvent.postValue(Event(AddressSearchRequested))
    }

    override fun refresh() {
        resetErrorState()
        // Logs a promo impression only when the last posted banner is a PromoBanner.
        if (bannerEvent.value?.content is PromoBanner) {
            trackEvent(analyticsTracker, AnalyticsEvent.PROMO_BANNER_SHOWN)
        }
        fetchBookingInProgress()
        val current = booking
        // Availability is refreshed only while a pickup is set and no destination is chosen yet.
        if (current.pickupAddress != null && current.destinationAddress == null) {
            availabilityRepository.refresh()
        }
        refreshJob?.cancel()
        val job = viewModelScope.async(Dispatchers.IO) {
            refreshAction()
        }
        refreshJob = job
        // Loading ends and the chip is redrawn once refreshAction finishes, fails or is cancelled
        // by a newer refresh.
        job.invokeOnCompletion {
            isLoading.postValue(false)
            viewModelScope.launch(Dispatchers.Main) { primaryChipDisplay() }
        }
    }

    fun cancelPickupJobs() {
        addressJob?.cancel()
        etaJob?.cancel()
        locationJob?.cancel()
        // Turns the spinner on without touching the address text; the caller must turn it off
        // again, as each branch of load() does.
        setPickupLoading(true, null)
    }

    fun refreshMapState() {
        updateMap(booking, false, null)
    }

    fun refreshLocation() {
        // Not silent, so disabled location services are reported to the screen.
        viewModelScope.launch(Dispatchers.IO) {
            fetchCurrentLocation(false)
        }
    }

    // Map showing the pickup and destination markers; the ETA is only shown for bookings without a pickup time.
    fun routeMapState(booking: Booking, zoomToFit: Boolean): Event<MapState> {
        // The fourth argument carries zoomToFit; the other flags are off.
        val settings = MapSettings(false, false, false, zoomToFit)
        val size = MarkerSize.MINI
        val eta = when (booking.pickupTime == null) {
            true -> booking.eta
            false -> null
        }
        return Event(
            MapState(
                settings,
                pickupMarker = pickupMarker(booking, size, eta),
                destinationMarker = destinationMarker(booking)
            )
        )
    }

    fun setPickupLoading(loading: Boolean, text: String?) {
        // Both spinners are driven together; a null text keeps the address shown, which is how
        // lookups start without blanking it.
        isPickupLoading.postValue(loading)
        isLoading.postValue(loading)
        if (text != null) {
            pickupAddressText.postValue(text)
        }
    }

    fun updateMap(booking: Booking, animate: Boolean, previousBooking: Booking?) {
        // Checked in order: a driver who is en route or has the passenger on board; any other
        // driver status, or a booking with an id, gets the route without zooming; a pickup plus
        // destination without an id gets the route zoomed to fit; anything else is pickup
        // selection. For example, a draft with both addresses and no id takes the third branch
        // with zoomToFit true.
        if (booking.driver != null) {
            when (booking.status) {
                // Driver heading to the pickup: pickup and vehicle markers.
                BookingStatus.DRIVER_EN_ROUTE -> {
                    // The my-location layer follows the current flag while the driver heads to the
                    // pickup.
                    val settings = MapSettings(isMyLocationEnabled.value ?: false, false, false)
                    val pickup = pickupMarker(booking, MarkerSize.MINI, booking.eta)
                    val vehicle = MapMarker(
                        position = booking.driver?.location?.coordinates,
                        rotation = getBearing(
                            previousBooking?.driver?.location?.coordinates,
                            booking.driver?.location?.coordinates
                        )
                    )
                    mapState.postValue(Event(MapState(settings, pickupMarker = pickup, vehicleMarker = vehicle)))
                }
                // Passenger on board: destination and vehicle markers.
                BookingStatus.PASSENGER_ON_BOARD -> {
                    // Unlike the en-route case, the my-location layer stays off once the passenger
                    // is on board.
                    val settings = MapSettings(false, false, false)
                    val destination = destinationMarker(booking)
                    val vehicle = MapMarker(
                        position = booking.driver?.location?.coordinates,
                        rotation = getBearing(
                            previousBooking?.driver?.location?.coordinates,
                            booking.driver?.location?.coordinates
                        )
                    )
                    mapState.postValue(
                        Event(MapState(settings, destinationMarker = destination, vehicleMarker = vehicle))
                    )
                }
                else -> mapState.postValue(routeMapState(booking, false))
            }
        } else if (booking.id != null) {
            mapState.postValue(routeMapState(booking, false))
        } else if (booking.pickupAddress != null && booking.destinationAddress != null) {
            mapState.postValue(routeMapState(booking, true))
        } else {
            // Pickup selection: a centered pin showing the pickup.
            val settings = MapSettings(isMyLocationEnabled.value ?: false, animate, true, showCenterPin = true)
            // The ETA from the latest location lookup wins over the one stored on the booking.
            val pin = pickupMarker(booking, MarkerSize.REGULAR, estimatedArrival ?: booking.eta)
            mapState.postValue(Event(MapState(settings, pinMarker = pin)))
        }
    }

    /** A map marker was tapped: the address to edit. */
    @JvmField
    val mapEvents = MutableLiveData<Event<EditAddressEvent>>()

    /** The status chip at the top of the screen. */
    val tripState = MutableLiveData<Event<ChipState>>()

    /** The booking in progress, each time a load finds one (the offer screen moves on from it). */
    val bookingEvent = MutableLiveData<Event<Booking>>()

    /** The banner to show over the map. */
    val displayCardCommand: LiveData<Event<Banner>> get() = bannerEvent

    /** The map drawn from the booking: markers and camera. */
    val bookingUpdates: LiveData<Event<MapState>> get() = mapState

    val confirmationEvents: LiveData<Event<ConfirmDialog>> get() = confirmDialogEvent

    /** A camera change for a map that has no markers yet: the default position, or the pickup on recreation. */
    val initialMapState: MutableLiveData<Event<MapUpdate>> get() = mapUpdateEvent

    /** Whether a driver can take the booking from its pickup. */
    val bookingUiState: LiveData<Event<AvailabilityEvent>> get() = availabilityEvent

    /** Posted each time a pickup lookup ends. */
    val onAfterBookingRequest: LiveData<Event<PickupUpdateFinished>> get() = pickupUpdateFinishedEvent

    /**
     * Read-only view of navigationEvent.
     */
    val closeScreenEvent: LiveData<Event<NavigationEvent>> get() = navigationEvent

    /** The centre pin while the pickup is picked from the map, null otherwise. */
    val pickupPinEvent: LiveData<MapMarker?> get() = pinMarker

    /** The device's location, whose updates the screen stops when it pauses. */
    val locationRepository: LocationRepository get() = getCurrentLocationUseCase.locationRepository

    /** Set when the screen got a new intent. */
    var hasNewIntent = false

    /** Draws the booking on the map again, for instance after the bottom sheet changed. */
    fun reapplyBooking() {
        // Redraws without animation and without a previous booking, so the vehicle marker gets no
        // rotation.
        refreshMapState()
    }

    /** For a recreated map: the camera on the booking's pickup, else at the default position. */
    fun buildInitialMapState(): MapUpdate =
        booking.pickupAddress?.coordinates?.let { MapUpdate(MapSettings(cameraTarget = it)) } ?: getDefaultMapUpdate()

    /** A ride screen is shown: loads the booking again (the one in progress first) and draws it on the map. */
    fun onViewReady() {
        // load() only posts the default camera while isMapReady is false.
        load()
    }

    /** A screen's content changed its size: draws the map again around it. */
    fun onContentRebound() {
        // Same redraw as reapplyBooking: no animation and no vehicle rotation.
        refreshMapState()
    }
}
