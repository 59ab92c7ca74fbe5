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
import java.util.Objects
import v0.d_2

abstract class MapSummaryFragment : BaseFragment<AddPaymentMethodViewModel>(AddPaymentMethodViewModel::class.java) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: FragmentMapSummaryBinding
    lateinit var pickupMarkerBinding: ViewMapDisplayMarkerBinding
    lateinit var destinationMarkerBinding: ViewMapDisplayMarkerBinding
    var googleMap: GoogleMap? = null
    var pickupMarker: Marker? = null
    var destinationMarker: Marker? = null

    /**
     * Each call requests the map again, so every mapData emission gets a fresh MapReadyCallback
     * carrying that emission's pickup and destination.
     */
    fun initMap(pickup: GeoPoint, destination: GeoPoint) = binding.mapView.getMapAsync(MapReadyCallback(this, pickup, destination))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = d_2.b(inflater, R.layout.fragment_map_summary, container, false)
        // Inflated with a null parent, so these marker views are never attached to the fragment's
        // layout.
        pickupMarkerBinding = d_2.b(layoutInflater, R.layout.view_map_display_marker, null, false)
        destinationMarkerBinding = d_2.b(layoutInflater, R.layout.view_map_display_marker, null, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // MapView needs the fragment's lifecycle calls forwarded to it, starting with onCreate
        // here.
        binding.mapView.onCreate(savedInstanceState)

        // Tied to viewLifecycleOwner, so emissions stop once the view is destroyed.
        viewModel.mapData.observe(viewLifecycleOwner) {
            initMap(it.pickup, it.dropoff)
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Throws NullPointerException if viewModel is null by the time the fragment resumes.
        Objects.requireNonNull(viewModel)
    }


}
