/*
 * Shows a pickup and a destination on a map inside a fragment, with a labelled marker for each and
 * a camera that frames both. onCreateView inflates the layout and two marker layouts and starts
 * the map view. It then starts the map setup whenever the view model's map data changes. Marker
 * placement and camera moves do nothing until googleMap is set. The lifecycle overrides pass each
 * step on to the embedded map view.
 */
package map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentMapSummaryBinding
import app.binding.ViewMapDisplayMarkerBinding
import app.di.BaseFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.limolabs.hamiltoncab.R
import geo.GeoPoint
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import routes.RouteCoordinates
import kotlin.math.abs
import kotlin.math.ln

abstract class MapSummaryFragment : BaseFragment<MapSummaryViewModel>(MapSummaryViewModel::class.java) {
    companion object {
        /**
         * Smallest span, in degrees, used for the zoom, so a single point or two very close points
         * still give a finite street-level zoom.
         */
        private const val MIN_SPAN_DEGREES = 0.005
    }

    lateinit var binding: FragmentMapSummaryBinding
    /**
     * Marker layouts are inflated on their own with no parent, one per marker, so each can get its
     * own label.
     */
    lateinit var pickupMarkerBinding: ViewMapDisplayMarkerBinding
    lateinit var destinationMarkerBinding: ViewMapDisplayMarkerBinding
    /**
     * Null until the map is ready; the marker and camera methods return early while it is null.
     */
    var googleMap: GoogleMap? = null
    var pickupMarker: Marker? = null
    var destinationMarker: Marker? = null

    /**
     * Runs again each time mapData emits; the callback receives this fragment together with both
     * points.
     */
    fun initMap(pickup: GeoPoint, destination: GeoPoint) = binding.mapView.getMapAsync(MapReadyCallback(this, pickup, destination))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_summary, container, false)
        pickupMarkerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_map_display_marker, null, false)
        destinationMarkerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_map_display_marker, null, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The map view must get the saved state here, before any other lifecycle call is forwarded
        // to it.
        binding.mapView.onCreate(savedInstanceState)

        viewModel.mapData.observe(viewLifecycleOwner) {
            initMap(it.pickup, it.dropoff)
        }

        return binding.root
    }


    /** Marks the pickup (moves its marker there, or removes it when there is no point). */
    fun addPickImage(point: GeoPoint?) {
        pickupMarker = placeMarker(pickupMarker, point, pickupMarkerBinding, getString(R.string.map_summary_label_pickup))
    }

    /** Marks the destination (moves its marker there, or removes it when there is no point). */
    fun addDropImage(point: GeoPoint?) {
        destinationMarker = placeMarker(destinationMarker, point, destinationMarkerBinding, getString(R.string.map_summary_label_destination))
    }

    private fun placeMarker(current: Marker?, point: GeoPoint?, markerBinding: ViewMapDisplayMarkerBinding, label: String): Marker? {
        // The old marker is removed first, so a null point or a missing map leaves no marker
        // behind and the caller stores null.
        current?.remove()
        val map = googleMap ?: return null
        point ?: return null
        markerBinding.viewMapDisplayMarkerLabel.text = label
        val icon = markerBinding.viewMapDisplayMarkerLabel.drawnAsMarkerIcon()
        // The tag holds the label text, which tells the two markers apart.
        return map.addMarker(MarkerOptions().position(LatLng(point.latitude, point.longitude)).icon(icon)).apply { tag = label }
    }

    /** Frames the route: the camera goes to its middle, zoomed out as far as its longer side needs. */
    fun animateCamera(coordinates: RouteCoordinates) {
        val map = googleMap ?: return
        // With only one point, first and last are the same, so the span falls back to
        // MIN_SPAN_DEGREES.
        val points = listOfNotNull(coordinates.pickup, coordinates.dropOff).ifEmpty { return }
        val latitude = points.map { it.latitude }.average()
        val longitude = points.map { it.longitude }.average()
        val span = maxOf(abs(points.first().latitude - points.last().latitude), abs(points.first().longitude - points.last().longitude), MIN_SPAN_DEGREES)
        // log2 of the world's 360 degrees over the span, minus one level of margin; for example a
        // span of 0.005 gives log2(72000) ≈ 16.14, so the zoom is about 15.14, and a 1 degree span
        // gives about 7.49.
        val zoom = (ln(360.0 / span) / ln(2.0)).toFloat() - 1
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // Pause and stop are forwarded before super, the reverse of start and resume.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map view is destroyed with the fragment's view, because the binding that holds it is
        // recreated in onCreateView.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }


}
