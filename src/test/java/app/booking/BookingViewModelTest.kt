/*
 * Tests the booking view model under Robolectric by calling its methods and polling its LiveData
 * until its coroutine work has produced a value. Each test gets a fresh view model from
 * viewModel(), which first signs a business session into the shared test server. The location
 * tests choose the outcome before that call: they grant or withhold the fine-location permission,
 * switch providers on the shadowed LocationManager and may simulate a fix. The same flow then runs
 * through reverse lookup, ETA, map pin and saved draft, and the last test walks the primary chip
 * through its labels.
 */
package app.booking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.server
import com.belronex.passengerapp.settleUntil
import app.booking.chip.ChipStateText
import app.booking.chip.ChipStateWithIcon
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.launch
import model.Booking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.PassengerServer

@RunWith(RobolectricTestRunner::class)
class BookingViewModelTest {

    /**
     * The Robolectric application: the helpers cast it to PassengerAppApplication to reach
     * appComponent and its test servers.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Shadow of the system LocationManager: the view model reads the same service, so provider
     * switches and simulated fixes made here decide what it sees.
     */
    private val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))

    /**
     * Each call signs in again and builds a new view model through the component, so no state
     * carries over between tests. The sign-in comes first so the view model is built while a
     * business session is active.
     */
    private fun viewModel(): BookingViewModel {
        server().signIn(PassengerServer.TYPE_BUSINESS, "business-1")
        return (app as PassengerAppApplication).appComponent.create(BookingViewModel::class.java) as BookingViewModel
    }

    /**
     * Gives the permission and turns on GPS only. Tests that need location services off switch
     * providers off again after this call.
     */
    private fun locationOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** Gives the view model's background work (its 500 ms pause included) up to five seconds. */
    private fun waitFor(done: () -> Boolean) = repeat(5) { if (!done()) settleUntil(done) }

    /**
     * Runs the action, polls until locationEvent holds an event, and returns that event's content.
     * It returns null if no event came within the wait.
     */
    private fun BookingViewModel.locationEventAfter(action: BookingViewModel.() -> Unit): LocationEvent? {
        action()
        waitFor { locationEvent.value != null }
        return locationEvent.value?.content
    }

    @Test
    fun withoutThePermissionTheScreenAsksForIt() {
        // No permission is granted here, so refreshLocation ends in the LocationPermissionRequired
        // object. assertSame works because the outcomes are single objects.
        assertSame(LocationPermissionRequired, viewModel().locationEventAfter { refreshLocation() })
    }

    @Test
    fun withLocationServicesOffTheScreenSaysSo() {
        locationOn()
        // The permission is kept but both providers are off, so the result is the
        // services-disabled outcome rather than a permission request.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertSame(LocationServicesDisabled, viewModel().locationEventAfter { refreshLocation() })
    }

    @Test
    fun withoutAFixTheLocationIsUnavailable() {
        locationOn()
        val viewModel = viewModel()
        // The map is marked ready before load(). With the permission and GPS on but no simulated
        // fix, load ends in LocationUnavailable and the my-location layer stays false.
        viewModel.isMapReady = true
        assertSame(LocationUnavailable, viewModel.locationEventAfter { load() })
        assertEquals(false, viewModel.isMyLocationEnabled.value)
    }

    @Test
    fun theCurrentLocationBecomesThePickupWithTheNearestDriversEta() {
        locationOn()
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.1740
            longitude = -79.9345
            // The fix is stamped with the current time so it is recent when the view model reads
            // it.
            time = System.currentTimeMillis()
        })
        val viewModel = viewModel()
        viewModel.refreshLocation()
        // The pickup text starts as "", so the wait ends only once both the ETA and the
        // reverse-looked-up address have arrived.
        waitFor { viewModel.etaMinutes.value != null && viewModel.pickupAddressText.value != "" }
        assertEquals("International Airport, 9300 Airport Rd, Hamilton", viewModel.pickupAddressText.value)
        assertEquals(15, viewModel.etaMinutes.value)
        // The map state's pin carries the looked-up address as its title and the fix's latitude,
        // checked to 1e-9.
        val pin = viewModel.mapState.value!!.content.pinMarker!!
        assertEquals("International Airport, 9300 Airport Rd, Hamilton", pin.title)
        assertEquals(43.1740, pin.position!!.latitude, 1e-9)
        // The draft is read only after pickupUpdateFinishedEvent fires; before that the server may
        // not hold the new pickup yet.
        waitFor { viewModel.pickupUpdateFinishedEvent.value != null }
        val saved = (app as PassengerAppApplication).appComponent.bookingServer.draft()!!
        assertEquals("International Airport, 9300 Airport Rd, Hamilton", saved.pickup!!.description)
    }

    @Test
    fun ofMovesWithinHalfASecondOnlyTheLastIsLookedUp() {
        val viewModel = viewModel()
        var lookups = 0
        // observeForever counts every pickup update delivered, so a lookup of the first point
        // would raise the count to 2.
        viewModel.pickupUpdatedEvent.observeForever { lookups++ }
        viewModel.fetchLocationForCoordinates(43.2609, -79.9192, false)
        viewModel.fetchLocationForCoordinates(43.2557, -79.8711, false)
        waitFor { viewModel.pickupUpdatedEvent.value != null }
        // One more settle after the first update lets any late second lookup run, so the count of
        // 1 is checked only after that.
        settleUntil()
        assertEquals(1, lookups)
        assertEquals("City Hall, 71 Main St W, Hamilton", viewModel.pickupAddressText.value)
    }

    @Test
    fun theChipShowsTheRideInProgressElseAsksWhereToFromThePickup() {
        val viewModel = viewModel()
        // Runs primaryChipDisplay to completion, lets the posted tripState arrive, and turns
        // either chip kind into text, with "icon: " in front for the icon kind.
        fun chip(): String {
            kotlinx.coroutines.runBlocking { viewModel.primaryChipDisplay() }
            settleUntil()
            return when (val state = viewModel.tripState.value!!.content) {
                is ChipStateText -> state.label
                is ChipStateWithIcon -> "icon: " + state.label
            }.toString()
        }
        assertEquals("Where to?", chip())
        viewModel.booking.pickupAddress = DomainAddress("City Hall, 71 Main St W, Hamilton")
        assertEquals("Where to from City Hall?", chip())
        viewModel.bookingInProgress = Booking()
        assertEquals("icon: Booking in progress", chip())
        // A refresh job that is still running keeps the in-progress chip even after
        // bookingInProgress is cleared. The job is cancelled at the end so its 60 s delay does not
        // outlive the test.
        viewModel.refreshJob = kotlinx.coroutines.GlobalScope.launch { kotlinx.coroutines.delay(60_000) }
        viewModel.bookingInProgress = null
        assertEquals("icon: Booking in progress", chip())
        viewModel.refreshJob!!.cancel()
    }
}
