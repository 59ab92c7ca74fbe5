/*
 * Binds the map summary layout by holding the model only: no LiveData is registered, and
 * executeBindings writes nothing to the MapView.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.maps.MapView;
import com.limolabs.hamiltoncab.R;
import map.MapSummaryViewModel;

/** Binds fragment_map_summary: the map is driven by the fragment; the view model only feeds it. */
public class FragmentMapSummaryBinding2 extends FragmentMapSummaryBinding {

    public FragmentMapSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentMapSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData ids, so setViewModel's bit 0 (1L) is the only flag this binding reports.
        super(bindingComponent, root, 0, (MapView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        mapView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null variable is accepted and clears the model.
        if (variable == null || variable instanceof MapSummaryViewModel) {
            setViewModel((MapSummaryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MapSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and discarded; the model is stored, but no view is updated from it.
        takeFlags();
    }
}
