/*
 * Routes each value from the booking screen's view model to the part of the activity it concerns;
 * the branch is fixed by the index given at construction, so one class serves every stream. Most
 * streams carry events read through getContentIfNotHandled, and a null there skips the branch. The
 * pin-follow stream carries a plain marker instead. Map work needs a set order. The first camera
 * update fetches the map asynchronously, stores it on the activity and wires its marker and idle
 * listeners, and only then sets the ready flag and loads. Until then, drawMapState returns without
 * drawing. The marker objects and their bindings live on the activity and are reused or replaced
 * on each drawn state.
 */
package app.booking

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Animatable
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import map.drawnAsMarkerIcon
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import address.AddressArgs
import app.binding.ViewMapDisplayMarkerBinding
import app.booking.chip.ChipState
import app.booking.chip.ChipStateText
import app.booking.chip.ChipStateWithIcon
import availability.AvailabilityEvent
import availability.AvailabilityState
import banner.Banner
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.PassengerAppApplication
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.color.MaterialColors
import com.limolabs.hamiltoncab.R
import dialog.ConfirmDialog
import event.Event
import geo.GeoPoint
import map.MapMarker
import map.MapState
import map.MapUpdate

/**
 * The booking screen's reactions to its view model, one [index] per stream: 0 the status chip,
 * 1 the action banner, 2 the map's markers and camera, 3 a confirm dialog, 4 a camera change (the
 * first one gets the map ready), 5 the availability banner, 6 a pickup lookup ended (the sheet
 * fits its screen again), 7 the screen closes, 8 the camera follows the pickup pin, 9 the current location can't be
 * used (the permission is asked for once, then the app's settings offered; the location settings offered; or the
 * pickup is to be chosen by hand),
 * 10 a marker was tapped (its address opens for editing).
 */
class LiveDataObserver(private val activity: BookingActivity, private val index: Int) : Observer<Any?> {

    /**
     * The observer takes Any? so it fits every stream, and each branch casts to what its stream
     * posts. The generic part of these casts is not checked at run time, so a stream paired with
     * the wrong index fails only where its content is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> (value as Event<ChipState>).getContentIfNotHandled()?.let(::showChip)
            1 -> (value as Event<Banner>).getContentIfNotHandled()?.let { activity.showBanner(it.text, it.icon, it.onClick) }
            2 -> (value as Event<MapState>).getContentIfNotHandled()?.let(::drawMapState)
            3 -> (value as Event<ConfirmDialog>).getContentIfNotHandled()?.let(::showConfirmDialog)
            4 -> (value as Event<MapUpdate>).getContentIfNotHandled()?.let(::applyMapUpdate)
            5 -> (value as Event<AvailabilityEvent>).getContentIfNotHandled()?.let(::showAvailability)
            // Only whether an unhandled content was present matters here; the value itself is not
            // used.
            6 -> (value as Event<*>).getContentIfNotHandled()?.let { activity.updateBottomSheetForFragment() }
            7 -> (value as Event<*>).getContentIfNotHandled()?.let { activity.finish() }
            // This stream posts the marker itself rather than an Event, so every value moves the
            // camera, a repeated one included. A null marker or position leaves the camera where
            // it is.
            8 -> (value as MapMarker?)?.position?.let { activity.animateCameraTo(it, false, activity.cameraCallback) }
            9 -> (value as Event<LocationEvent>).getContentIfNotHandled()?.let(::onLocationEvent)
            else -> (value as Event<EditAddressEvent>).getContentIfNotHandled()?.let {
                (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).navController
                    .navigate(R.id.nav_graph_booking_address_for_offer, AddressArgs(it.fieldType).toBundle())
            }
        }
    }

    /**
     * Set on the first permission request and never cleared in this instance, so a later
     * LocationPermissionRequired falls to the banner branch with its app-settings link instead of
     * asking again.
     */
    private var permissionAsked = false

    /**
     * The branches are tried in order: a first permission request, then disabled location
     * services, then the fallback banner. The banner covers a permission already asked for and any
     * other event kind.
     */
    private fun onLocationEvent(event: LocationEvent) {
        when {
            event is LocationPermissionRequired && !permissionAsked -> {
                permissionAsked = true
                // LOCATION_PERMISSION_REQUEST identifies this request when the activity receives
                // the permission result.
                ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST)
            }
            // Cancel only dismisses. The positive button opens the system location settings under
            // LOCATION_SETTINGS_REQUEST.
            event is LocationServicesDisabled -> AlertDialog.Builder(activity)
                .setTitle(R.string.booking_screen_dialog_title_locationDisabled)
                .setMessage(R.string.booking_screen_dialog_text_locationDisabled)
                .setPositiveButton(R.string.booking_screen_dialog_button_locationSettings) { _, _ ->
                    activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SETTINGS_REQUEST)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            else -> {
                // The info banner is shared with the availability stream, so text, visibility and
                // click listener are all set here. A null listener clears one left by an earlier
                // event.
                activity.binding.activityBookingInfoBannerText.setText(R.string.pickup_screen_locationError_text_fallback)
                activity.binding.activityBookingInfoBanner.visibility = View.VISIBLE
                // Once refused, the permission is given in the app's settings screen.
                activity.binding.activityBookingInfoBanner.setOnClickListener(
                    if (event is LocationPermissionRequired) View.OnClickListener {
                        (activity.application as PassengerAppApplication).appComponent.placeBookingCoordinator.openAppSettings()
                    } else null
                )
            }
        }
    }

    /**
     * The when is exhaustive over the sealed ChipState. A text-only chip passes a null icon, which
     * clears a drawable left by an earlier icon chip. An icon that is Animatable is started after
     * the chip is shown.
     */
    private fun showChip(state: ChipState) {
        val (label, icon) = when (state) {
            is ChipStateText -> state.label to null
            is ChipStateWithIcon -> state.label to state.icon
        }
        activity.binding.activityBookingChip.run {
            text = label
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            visibility = View.VISIBLE
        }
        (icon as? Animatable)?.start()
    }

    /**
     * Only OK runs onConfirm; Cancel has a null listener and just dismisses.
     */
    private fun showConfirmDialog(dialog: ConfirmDialog) {
        AlertDialog.Builder(activity)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(android.R.string.ok) { _, _ -> dialog.onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * AVAILABLE stops the banner animation and returns without hiding or rewriting the banner. Any
     * other state writes the no-cars text into the shared info banner and shows it.
     */
    private fun showAvailability(event: AvailabilityEvent) {
        if (event.state == AvailabilityState.AVAILABLE) {
            activity.stopBannerAnimation()
            return
        }
        activity.binding.activityBookingInfoBannerText.setText(R.string.booking_screen_label_noCarsAvailable)
        activity.binding.activityBookingInfoBanner.visibility = View.VISIBLE
    }

    /**
     * Once the activity holds a map, an update only moves the camera.
     */
    private fun applyMapUpdate(update: MapUpdate) {
        if (activity.googleMap != null) {
            moveCamera(update)
            return
        }
        // googleMap is set only inside this callback, so until it runs, every update takes this
        // branch.
        activity.binding.activityBookingMapView.getMapAsync { map ->
            activity.googleMap = map
            map.setOnMarkerClickListener(activity.markerClickListener)
            map.setOnCameraIdleListener { onCameraIdle(map) }
            moveCamera(update)
            // The ready flag and load() come after the map is stored and wired, so a state drawn
            // as a result of the load finds googleMap set instead of returning early.
            activity.viewModel.isMapReady = true
            activity.viewModel.load()
        }
    }

    /**
     * Only a camera target in the update moves the camera; an update without settings or target
     * does nothing.
     */
    private fun moveCamera(update: MapUpdate) {
        update.settings?.cameraTarget?.let { activity.animateCameraTo(it, true, activity.cameraCallback) }
    }

    /** While the pickup is picked with the pin, a camera that stopped away from the pin's pickup (the map was dragged) picks the pickup there. */
    private fun onCameraIdle(map: GoogleMap) {
        // The map's state as drawn now (the pin's own stream may not have caught up with a route drawn since).
        val pinMarker = activity.viewModel.mapState.value?.peekContent()?.pinMarker ?: return
        // The pin is a GeoPoint and the camera target a LatLng, so they are compared field by
        // field and exactly.
        val pin = pinMarker.position
        val target = map.cameraPosition.target
        // Example: a pin at (10.0, 20.0) with the camera idle at (10.0, 20.0) fetches nothing. A
        // camera at (10.0, 20.0001), or a pin without a position, fetches the address at the
        // target.
        if (pin == null || pin.latitude != target.latitude || pin.longitude != target.longitude) {
            activity.viewModel.fetchLocationForCoordinates(target.latitude, target.longitude, false)
        }
    }

    private fun drawMapState(state: MapState) {
        val map = activity.googleMap ?: return
        map.isMyLocationEnabled = state.settings.myLocationEnabled
        // The pickup slot shows the pickup marker, or the pin while no pickup marker is set.
        activity.pickupMarker = placeMarker(
            map, activity.pickupMarker, state.pickupMarker ?: state.pinMarker, PICKUP_MARKER_TAG, activity.pickupMarkerBinding
        )
        activity.dropoffMarker = placeMarker(
            map, activity.dropoffMarker, state.destinationMarker, DESTINATION_MARKER_TAG, activity.dropoffMarkerBinding
        )
        // Unlike pickup and dropoff, the driver marker is removed and added anew on every state
        // rather than moved.
        activity.driverMarker?.remove()
        val vehicle = state.vehicleMarker
        activity.driverMarker = vehicle?.position?.let { map.addMarker(activity.createDriverMarkerOptions(it, vehicle.rotation)) }
        // Holds only the markers drawn now, and feeds the zoom-to-fit centre below.
        activity.markers = listOfNotNull(activity.pickupMarker, activity.dropoffMarker, activity.driverMarker).toMutableList()
        // During a ride the markers can't be edited.
        map.setOnMarkerClickListener(if (vehicle != null) activity.defaultMarkerClickListener else activity.markerClickListener)

        val settings = state.settings
        // The fitted centre is the plain mean of the marker coordinates. Pickup (10, 20) and
        // dropoff (12, 24) with no driver give (11, 22).
        val fitted = if (settings.zoomToFit && activity.markers.isNotEmpty()) {
            GeoPoint(
                activity.markers.map { it.position.latitude }.average(),
                activity.markers.map { it.position.longitude }.average()
            )
        } else {
            null
        }
        // An explicit cameraTarget wins, then the fitted centre, then the driver's position; with
        // none of these the camera stays. The flag is true for the first two and false when only
        // the driver is followed.
        val target = settings.cameraTarget ?: fitted ?: vehicle?.position
        target?.let { activity.animateCameraTo(it, settings.cameraTarget != null || fitted != null, activity.cameraCallback) }
    }

    /** The marker for [marker] with [tag], moved there (or added, or removed when there is none now). */
    private fun placeMarker(
        map: GoogleMap,
        current: Marker?,
        marker: MapMarker?,
        tag: String,
        binding: ViewMapDisplayMarkerBinding
    ): Marker? {
        // A marker with no position removes the current one and returns null, which clears the
        // activity's slot.
        val position = marker?.position?.let { LatLng(it.latitude, it.longitude) }
        if (position == null) {
            current?.remove()
            return null
        }
        // Joins the parts present with " · ". Title "Main St" with eta 5 gives "Main St · " plus
        // the minutes text for 5; with neither part, the title is empty.
        val title = listOfNotNull(marker.title, marker.eta?.let { activity.getString(R.string.booking_screen_label_minutes, it) })
            .joinToString(" · ")
        val icon = markerIcon(marker, title, binding)
        // An existing marker is updated in place and keeps its tag. A new one is added and tagged
        // with the slot's tag. A missing rotation becomes 0.
        return current?.apply {
            this.position = position
            this.icon = icon
            this.title = title
            rotation = marker.rotation ?: 0f
        } ?: map.addMarker(MarkerOptions().position(position).icon(icon).title(title).rotation(marker.rotation ?: 0f)).apply { this.tag = tag }
    }

    /** The marker's view, with its [title] (the address and ETA), icon and colours, drawn into a bitmap. */
    private fun markerIcon(marker: MapMarker, title: String, binding: ViewMapDisplayMarkerBinding): BitmapDescriptor =
        binding.viewMapDisplayMarkerLabel.run {
            text = title
            setCompoundDrawablesRelativeWithIntrinsicBounds(marker.icon, null, null, null)
            marker.backgroundColorRes?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
            marker.backgroundColorAttr?.let { setBackgroundColor(MaterialColors.getColor(this, it)) }
            marker.textColorRes?.let { setTextColor(ContextCompat.getColor(context, it)) }
            marker.textColorAttr?.let { setTextColor(MaterialColors.getColor(this, it)) }
            drawnAsMarkerIcon()
        }

    /**
     * The tags mark which slot a map marker fills. The request codes tell the permission request
     * and the settings screen apart in the activity's result callbacks.
     */
    companion object {
        const val PICKUP_MARKER_TAG = "PICKUP_MARKER_TAG"
        const val DESTINATION_MARKER_TAG = "DESTINATION_MARKER_TAG"
        /**
         * Fine and coarse location are asked for together in one request.
         */
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        const val LOCATION_PERMISSION_REQUEST = 888

        /** One of the two requests whose result refreshes the location (BookingActivity.onActivityResult). */
        const val LOCATION_SETTINGS_REQUEST = 777
    }
}
