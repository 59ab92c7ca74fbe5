/*
 * Declares the map summary's MapView and the MapSummaryViewModel slot, which a subclass binds
 * through setViewModel.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.maps.MapView;
import map.MapSummaryViewModel;

/** The map summary: its map. */
public abstract class FragmentMapSummaryBinding extends app.binding.FlagBinding {

    public final MapView mapView;

    /**
     * Protected so the subclass can store the model; getViewModel returns it unchanged.
     */
    protected MapSummaryViewModel viewModel;

    /**
     * localFieldCount is chosen by the subclass and passed straight to FlagBinding.
     */
    protected FragmentMapSummaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
    }

    public abstract void setViewModel(MapSummaryViewModel viewModel);

    public MapSummaryViewModel getViewModel() {
        return viewModel;
    }
}
