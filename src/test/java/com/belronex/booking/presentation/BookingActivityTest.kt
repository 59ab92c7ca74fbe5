/*
 * Drives the booking activity under Robolectric from a launcher start, checking its map, bottom
 * sheet, location handling, navigation flow and banners against the app's test servers.
 * SheetFragment is a fixed-height screen that the show() helper swaps into the nav host. It lets a
 * test set the sheet state the activity reads when updateBottomSheetForFragment runs. Most tests
 * poll with settleUntil, sometimes over several rounds, because lookups, server calls and
 * navigation finish on later looper turns. Shared state lives in the component's booking, address,
 * offer and pairing servers, which tests fill before or after launch to steer what the screen
 * shows.
 */
package com.belronex.booking.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.di.BaseFragment
import base.ViewModelFactory
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.server
import kotlinx.coroutines.runBlocking
import server.BookingServer
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.bookingControllerFromLauncher
import com.belronex.passengerapp.search
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.limolabs.hamiltoncab.booking.R
import com.belronex.core.presentation.AddressFieldType
import di.DaggerBookingComponent
import event.Event
import geo.GeoPoint
import map.MapMarker
import map.MapSummaryFragment
import map.MapSettings
import map.MapState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sheet.SheetState

@RunWith(RobolectricTestRunner::class)
class BookingActivityTest {

    /** A screen of the flow with a fixed height and the sheet state a test gives it. */
    class SheetFragment : BaseFragment<ViewModel>(ViewModel::class.java) {
        /**
         * Read by the activity through getSheetState and isBottomSheetEnabled, so both must be set
         * before show() runs.
         */
        var state = SheetState.COLLAPSED
        var enabled = false

        override fun getSheetState() = state

        override fun isBottomSheetEnabled() = enabled

        /**
         * The fixed 300 px height lets the collapsed test predict the peek height exactly.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View =
            FrameLayout(inflater.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300) }
    }

    private fun bookingScreenFromLauncher(): BookingActivity = bookingControllerFromLauncher().get()

    /**
     * Replaces the nav host's content directly and commits now, so the fragment is attached before
     * updateBottomSheetForFragment reads its sheet state.
     */
    private fun show(activity: BookingActivity, fragment: SheetFragment): SheetFragment {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment
        navHost.childFragmentManager.beginTransaction().replace(R.id.activity_booking_nav_host, fragment).commitNow()
        activity.updateBottomSheetForFragment()
        settleUntil()
        return fragment
    }

    @Test
    fun launcherOpensTheBookingScreenWithTheMapAndThePickupSheet() {
        val activity = bookingScreenFromLauncher()
        // The map arrives asynchronously, so the test waits for googleMap before reading the
        // camera.
        settleUntil { activity.googleMap != null }
        val map = activity.binding.activityBookingMapView.map
        assertSame(map, activity.googleMap)
        // The default camera comes from resources: the latitude is stored as a string and parsed,
        // and the zoom is an integer resource.
        assertEquals(activity.getString(R.string.latitude).toDouble(), map.cameraPosition.target.latitude, 1e-6)
        assertEquals(activity.resources.getInteger(R.integer.default_map_zoom).toFloat(), map.cameraPosition.zoom)

        val sheet = activity.currentNavFragment
        assertEquals("PickupAddressFragment", sheet?.javaClass?.simpleName)
        // The pickup sheet is the first nav fragment, and its view-model factory is the app's
        // ViewModelFactory.
        assertTrue(sheet!!.viewModelFactory is ViewModelFactory)
        val component = activity.component as DaggerBookingComponent
        assertNotNull(component.pickupAddressViewModelProvider)
        // The activity's menu view model is the same object the booking component returns.
        assertSame(component.menuViewModel(), activity.menuViewModel)
        assertEquals(View.VISIBLE, activity.binding.activityBookingMenuButton.visibility)
        assertEquals(View.GONE, activity.binding.activityBookingBackButton.visibility)
    }

    @Test
    fun aPeekScreenCollapsesTheSheetAtAThirdOfTheDisplay() {
        val activity = bookingScreenFromLauncher()
        show(activity, SheetFragment().apply { state = SheetState.PEEK; enabled = true })
        val metrics = DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }
        // For a peek screen the peek height is 30% of the display height, truncated: a 1000 px
        // display gives 300 px and a 1001 px one gives 300 as well. The sheet stays collapsed, not
        // hideable and not blocked, and the drag handle is shown.
        assertEquals((metrics.heightPixels * 0.3).toInt(), activity.bottomSheetBehaviour.peekHeight)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehaviour.state)
        assertFalse(activity.bottomSheetBehaviour.isHideable)
        assertFalse(activity.bottomSheetBehaviour.blocked)
        assertEquals(View.VISIBLE, activity.binding.activityBookingBottomSheetDragHandle.visibility)
    }

    @Test
    fun aHiddenScreenHidesTheSheetAndBlocksIt() {
        val activity = bookingScreenFromLauncher()
        // enabled stays false here; a hidden screen makes the sheet hideable with a peek of 0,
        // hidden, blocked, and without a drag handle.
        show(activity, SheetFragment().apply { state = SheetState.HIDDEN })
        assertTrue(activity.bottomSheetBehaviour.isHideable)
        assertEquals(0, activity.bottomSheetBehaviour.peekHeight)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehaviour.state)
        assertTrue(activity.bottomSheetBehaviour.blocked)
        assertEquals(View.GONE, activity.binding.activityBookingBottomSheetDragHandle.visibility)
    }

    @Test
    fun aCollapsedScreenFitsTheSheetToItsViewAndAnExpandedOneExpandsIt() {
        val activity = bookingScreenFromLauncher()
        val fitted = show(activity, SheetFragment().apply { state = SheetState.COLLAPSED })
        val navHost = fitted.requireView().parent as View
        // A collapsed screen fits the peek to its own view: 300 px plus the container's top
        // offset, so a top of 48 px gives 348.
        assertEquals(300 + navHost.top, activity.bottomSheetBehaviour.peekHeight)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehaviour.state)

        show(activity, SheetFragment().apply { state = SheetState.EXPANDED })
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehaviour.state)
        // An expanded screen also sets the window's adjust mode to nothing. The mask removes the
        // soft-input state bits before comparing.
        assertEquals(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
            activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
        )
    }

    @Test
    fun aMapStateDrawsItsMarkersAndATapOnThePickupAsksToEditIt() {
        val activity = bookingScreenFromLauncher()
        settleUntil { activity.googleMap != null }
        // The extra settle lets queued startup work finish before the test sets its own map state.
        settleUntil()
        val pickup = GeoPoint(43.25, -79.87)
        val destination = GeoPoint(43.27, -79.91)
        activity.viewModel.mapState.value = Event(
            MapState(
                MapSettings(zoomToFit = true),
                pickupMarker = MapMarker(position = pickup, title = "Pickup"),
                destinationMarker = MapMarker(position = destination, title = "Destination")
            )
        )
        // setValue reaches the screen's observer at once.
        val map = activity.googleMap!!
        // Markers are tagged, with the pickup's first and the destination's second.
        assertEquals(listOf("PICKUP_MARKER_TAG", "DESTINATION_MARKER_TAG"), map.markers.map { it.tag })
        // With zoomToFit the camera centres between the two points: (43.25 + 43.27) / 2 = 43.26
        // and (-79.87 + -79.91) / 2 = -79.89.
        assertEquals(43.26, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(-79.89, map.cameraPosition.target.longitude, 1e-6)

        // markers[1] is the destination-tagged marker. The click is consumed and leads to the
        // address screen for the offer with fieldType DESTINATION.
        assertTrue(map.performMarkerClick(map.markers[1]))
        settleUntil { activity.viewModel.mapEvents.value != null }
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).navController
        settleUntil { navController.currentDestination?.id == R.id.nav_graph_booking_address_for_offer }
        assertEquals(R.id.nav_graph_booking_address_for_offer, navController.currentDestination?.id)
        assertEquals(AddressFieldType.DESTINATION.name, navController.currentBackStackEntry?.arguments?.getString("fieldType"))
    }

    @Test
    fun theDevicesLocationBecomesThePinsAddressAndMovingTheMapLooksUpTheAddressThere() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix is simulated before launch so the screen's first location request finds it.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.2609
            longitude = -79.9192
            time = System.currentTimeMillis()
        })
        val activity = bookingScreenFromLauncher()
        fun pinTitle() = activity.googleMap?.markers?.singleOrNull()?.title
        // Up to five wait rounds cover the location, reverse lookup and ETA steps. The pin title
        // joins the address and the minutes with " · ".
        repeat(5) { settleUntil { pinTitle() == "McMaster University, 1280 Main St W, Hamilton · 2 min" } }
        assertEquals("McMaster University, 1280 Main St W, Hamilton · 2 min", pinTitle())

        // Moving the camera starts a lookup at the new centre, so the single pin's title changes
        // to that address and its ETA.
        activity.googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(43.2557, -79.8711)))
        repeat(5) { settleUntil { pinTitle() == "City Hall, 71 Main St W, Hamilton · 1 min" } }
        assertEquals("City Hall, 71 Main St W, Hamilton · 1 min", pinTitle())
    }

    @Test
    fun aDeniedPermissionAsksForThePickupByHandAndLocationOffOffersTheSettings() {
        val activity = bookingScreenFromLauncher()
        // No permission was granted, so the screen asks for fine location on launch.
        settleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission!!
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])
        // Denying shows the info banner with the fallback text and does not ask again. The last
        // request stays the very same object.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        settleUntil { activity.binding.activityBookingInfoBanner.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.pickup_screen_locationError_text_fallback), activity.binding.activityBookingInfoBannerText.text.toString())
        assertSame(request, shadowOf(activity).lastRequestedPermission)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission now given but location off, the my-location button shows a dialog
        // whose message starts with "Turn on location".
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        activity.binding.activityBookingMyLocationButton.performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.startsWith("Turn on location"))
    }

    @Test
    fun thePickupAndDestinationSearchedByTextGoOnToTheOfferAndTheExpandedSheetSurvivesRecreation() {
        // The controller is kept so the activity can be recreated later in the test.
        val controller = bookingControllerFromLauncher()
        settleUntil { controller.get().googleMap != null }
        controller.get().search(R.id.fragment_pickup_address_pickup_field, "King")
        assertEquals("Jackson Square, 2 King St W, Hamilton", controller.get().requireViewById<TextView>(R.id.fragment_pickup_address_pickup_field).text.toString())
        // Choosing a pickup from the search leaves the sheet expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, controller.get().bottomSheetBehaviour.state)

        // After recreation the new activity restores the expanded sheet, and the destination
        // search then leads to the offer with both markers drawn.
        val activity = controller.recreate().get()
        settleUntil()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehaviour.state)
        activity.search(R.id.fragment_pickup_address_destination_field, "Airport")
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).navController
        settleUntil { navController.currentDestination?.id == R.id.nav_graph_booking_offer }
        assertEquals(R.id.nav_graph_booking_offer, navController.currentDestination?.id)
        assertEquals(listOf("PICKUP_MARKER_TAG", "DESTINATION_MARKER_TAG"), activity.googleMap!!.markers.map { it.tag })
    }

    @Test
    fun theCoordinatorsStepsTakeTheBookingFlowWhereTheirNamesSay() {
        val activity = bookingScreenFromLauncher()
        settleUntil()
        val component = (activity.application as PassengerAppApplication).appComponent
        val coordinator = component.placeBookingCoordinator
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).navController
        // Each coordinator step is followed by a wait, because navigation happens on a later
        // looper turn.
        coordinator.showVehicleSelection()
        settleUntil { navController.currentDestination?.id == R.id.nav_graph_booking_offer }
        assertEquals(R.id.nav_graph_booking_offer, navController.currentDestination?.id)

        // A draft is saved first so the close button's effect shows as the draft being cleared,
        // together with the return to the pickup screen.
        component.bookingServer.saveDraft(BookingServer.Booking())
        activity.binding.activityBookingCloseButton.performClick()
        settleUntil { navController.currentDestination?.id == R.id.nav_graph_booking_pickup_address }
        assertEquals(R.id.nav_graph_booking_pickup_address, navController.currentDestination?.id)
        assertNull(component.bookingServer.draft())

        // goToDelivery is a suspend function, so it is run to completion before the wait.
        runBlocking { coordinator.goToDelivery() }
        settleUntil { navController.currentDestination?.id == R.id.nav_graph_delivery_order }
        assertEquals(R.id.nav_graph_delivery_order, navController.currentDestination?.id)

        coordinator.openAppSettings()
        // App settings open for result with request code 999 and a package: URI for this app.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:" + activity.packageName, settings.intent.dataString)
        assertEquals(999, settings.requestCode)

        coordinator.callSupport()
        assertEquals("tel:" + activity.getString(R.string.support_phone_number), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun refreshShowsThePromoBannerAndWhetherACarCanComeToThePickup() {
        val controller = bookingControllerFromLauncher()
        val activity = controller.get()
        (activity.application as PassengerAppApplication).appComponent.offerServer.addCoupon("WELCOME10")
        // Sets the pickup by coordinates, then waits until the saved draft holds that exact
        // latitude. The pause and resume then make the screen refresh against the new pickup.
        fun pickupAt(latitude: Double, longitude: Double) {
            activity.viewModel.fetchLocationForCoordinates(latitude, longitude, false)
            val bookingServer = (activity.application as PassengerAppApplication).appComponent.bookingServer
            repeat(5) { settleUntil { bookingServer.draft()?.pickup?.latitude == latitude } }
            controller.pause().resume()
            settleUntil()
        }
        // At this point no car can reach the pickup, so the info banner says so.
        pickupAt(43.3426, -80.1785)
        settleUntil { activity.binding.activityBookingInfoBannerText.text.isNotEmpty() }
        assertEquals("No cars available near the pickup", activity.binding.activityBookingInfoBannerText.text.toString())
        // The promo banner is checked only after one more second of main-looper time; it shows the
        // coupon code and its discount with a start icon.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, activity.binding.activityBookingActionBanner.visibility)
        assertEquals("WELCOME10: 10% off your ride", activity.binding.activityBookingActionBannerText.text.toString())
        assertNotNull(activity.binding.activityBookingActionBannerText.compoundDrawablesRelative[0])
        // Tapping the promo banner opens the coupon screen.
        activity.binding.activityBookingActionBanner.performClick()
        assertEquals(
            "com.belronex.passengerapp.presentation.coupon.presentation.ManageCouponsFlowActivity",
            shadowOf(activity).nextStartedActivity.component?.className
        )

        // Near the centre a car can come, so the info banner is hidden.
        pickupAt(43.2557, -79.8711)
        assertEquals(View.GONE, activity.binding.activityBookingInfoBanner.visibility)
    }

    @Test
    fun aSavedAddressIsAddedThroughTheAddFlowAndTheLimitReachedIsSaid() {
        val controller = bookingControllerFromLauncher()
        val activity = controller.get()
        val list = activity.requireViewById<RecyclerView>(R.id.fragment_favourites_component_recycler_view)
        // The favourites rows fill in asynchronously; row 1 opens the add flow with the favourite
        // type "home".
        settleUntil { list.childCount >= 4 }
        list.getChildAt(1).performClick()
        settleUntil()
        // The location permission's request may be started first: the screen started is the one with a component.
        val add = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component != null }
        assertEquals("com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity", add.component?.className)
        assertEquals("home", add.getStringExtra("favourite_type"))

        val addressServer = (activity.application as PassengerAppApplication).appComponent.addressServer
        // Five more favourites are added on the server, and the pause and resume reload the list
        // to nine items.
        repeat(5) { addressServer.addFavourite("custom", "Place $it", "Somewhere", 43.25, -79.87) }
        controller.pause().resume()
        settleUntil { list.adapter?.itemCount == 9 }
        // The last row, at position 8, is scrolled into view so it has a view holder to click.
        // Clicking it with the list full shows the limit dialog.
        list.scrollToPosition(8)
        settleUntil { list.findViewHolderForAdapterPosition(8) != null }
        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("You have saved as many favourites as you can. Remove one to add another.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theOffersDestinationEditedFromItsMarkerChangesTheRouteAndThePrice() {
        val activity = bookingScreenFromLauncher()
        settleUntil { activity.googleMap != null }
        activity.search(R.id.fragment_pickup_address_pickup_field, "King")
        activity.search(R.id.fragment_pickup_address_destination_field, "Airport")
        fun price() = activity.findViewById<TextView>(R.id.offer_row_price)?.text?.toString()
        // The offer's price appears after the route is priced; it is kept so the change can be
        // detected.
        settleUntil { price() != null }
        val before = price()
        // The destination marker is found by its tag and opens the destination address field,
        // filled with the current destination.
        activity.googleMap!!.performMarkerClick(activity.googleMap!!.markers.first { it.tag == "DESTINATION_MARKER_TAG" })
        settleUntil { activity.findViewById<View>(R.id.fragment_address_destination_address) != null }
        val field = activity.requireViewById<TextView>(R.id.fragment_address_destination_address)
        assertEquals("International Airport", field.text.toString())
        field.text = ""
        field.text = "Gage"
        val list = activity.requireViewById<RecyclerView>(R.id.fragment_address_suggestions)
        // Typing brings suggestions, and row 1 is picked. Picking it changes both the price and
        // the destination marker's title.
        settleUntil { list.childCount > 1 }
        list.getChildAt(1).performClick()
        settleUntil { price() != null && price() != before }
        assertEquals("CA$10.21", price())
        assertEquals("Gage Park, 1000 Main St E, Hamilton", activity.googleMap!!.markers.first { it.tag == "DESTINATION_MARKER_TAG" }.title)
    }

    @Test
    fun aDeliverysPickupIsSearchedAndPickedAndAnEmptySearchSaysSo() {
        val activity = bookingScreenFromLauncher()
        settleUntil { activity.findViewById<View>(R.id.pickup_chip_delivery) != null }
        // The delivery chip opens the delivery flow, and its pickup field opens the address
        // search.
        activity.requireViewById<View>(R.id.pickup_chip_delivery).performClick()
        settleUntil { activity.findViewById<View>(R.id.edit_pickup) != null }
        activity.requireViewById<View>(R.id.edit_pickup).performClick()
        settleUntil { activity.findViewById<View>(R.id.fragment_search_address_address) != null }
        val field = activity.requireViewById<TextView>(R.id.fragment_search_address_address)
        field.text = "Nowhere"
        val status = activity.requireViewById<TextView>(R.id.fragment_search_address_status)
        // A search with no match shows the status text instead of rows.
        settleUntil { status.visibility == View.VISIBLE }
        assertEquals("No address found", status.text.toString())

        field.text = "King"
        val list = activity.requireViewById<RecyclerView>(R.id.fragment_search_address_recycler_view)
        settleUntil { list.childCount > 0 }
        // Picking the first match writes its address into the delivery's pickup field.
        list.getChildAt(0).performClick()
        settleUntil { activity.findViewById<TextView>(R.id.edit_pickup)?.text?.isNotEmpty() == true }
        assertEquals("Jackson Square, 2 King St W, Hamilton", activity.requireViewById<TextView>(R.id.edit_pickup).text.toString())
    }

    @Test
    fun aPairingUnderWayIsPromptedAndThePairingChipOpensPairing() {
        server().signIn("business", "business-1")
        val component = (RuntimeEnvironment.getApplication() as PassengerAppApplication).appComponent
        // Pairing with the code of the server's first driver before launch makes the screen prompt
        // about it at startup.
        component.pairingServer.pair(component.pairingServer.code(component.bookingServer.drivers.first()))
        val activity = bookingScreenFromLauncher()
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.pairing_prompt_text),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        settleUntil { activity.findViewById<View>(R.id.pickup_chip_pairing) != null }
        // After the prompt is dismissed, the pairing chip leads to the pairing info selection
        // screen.
        activity.requireViewById<View>(R.id.pickup_chip_pairing).performClick()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).navController
        settleUntil { navController.currentDestination?.id == R.id.nav_graph_pairing_pairing_info_selection }
        assertEquals(R.id.nav_graph_pairing_pairing_info_selection, navController.currentDestination?.id)
    }

    @Test
    fun aPreBookingGoesToTheCalendarAndItsCancelAsksFirstAndNoKeepsIt() {
        val activity = bookingScreenFromLauncher()
        val bookingServer = (activity.application as PassengerAppApplication).appComponent.bookingServer
        bookingServer.saveDraft(BookingServer.Booking(
            BookingServer.Stop("City Hall, 71 Main St W, Hamilton", 43.2553, -79.8711),
            BookingServer.Stop("Gage Park, 1000 Main St E, Hamilton", 43.2430, -79.8290)
        ))
        // The draft is placed for one hour ahead (3,600,000 ms), so it is a pre-booking in
        // progress.
        bookingServer.placeDraft(System.currentTimeMillis() + 3_600_000L)
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).navController
        navController.navigate(R.id.nav_graph_booking_pre_booking_confirmation)
        // The confirmation's map view is checked only once it has been resumed.
        settleUntil { activity.findViewById<MapView>(R.id.map_view)?.resumed == true }
        assertTrue(activity.requireViewById<MapView>(R.id.map_view).resumed)
        // The summary's markers are drawn again when the booking's route comes after the map: still two, labelled.
        val summary = activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)!!.childFragmentManager
            .fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MapSummaryFragment>().single()
        summary.addPickImage(GeoPoint(43.2553, -79.8711))
        summary.addDropImage(GeoPoint(43.2430, -79.8290))
        assertEquals(2, activity.requireViewById<MapView>(R.id.map_view).map.markers.size)
        // Confirming starts an ACTION_INSERT intent, found among everything started so far.
        activity.requireViewById<View>(R.id.confirmation_button).performClick()
        settleUntil()
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == android.content.Intent.ACTION_INSERT })
        // Opens the cancel dialog, clicks the given button and allows up to three rounds for the
        // booking to go away.
        fun cancelAnswering(button: Int) {
            activity.requireViewById<View>(R.id.booking_button).performClick()
            settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
            repeat(3) { settleUntil { bookingServer.bookingInProgress() == null } }
        }
        // button2 answers no and keeps the booking, while button1 cancels it and returns to the
        // pickup screen. After that the activity's fragment list holds no summary fragment.
        cancelAnswering(android.R.id.button2)
        assertNotNull(bookingServer.bookingInProgress())
        cancelAnswering(android.R.id.button1)
        assertNull(bookingServer.bookingInProgress())
        settleUntil { navController.currentDestination?.id == R.id.nav_graph_booking_pickup_address }
        assertEquals(R.id.nav_graph_booking_pickup_address, navController.currentDestination?.id)
        assertTrue(activity.supportFragmentManager.fragments.none { it is MapSummaryFragment })
    }
}
