/*
 * Keeps the HistoryDetailsAction for the vehicle panel and tags the root with this binding; the
 * subclass supplies setViewModel and the view lookups.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import vehicleinfo.HistoryDetailsAction;

/** The driver's vehicle panel (layout_driver_vehicle_info_app) and the vehicle it shows. */
public abstract class LayoutDriverVehicleInfoBinding extends FlagBinding {

    protected HistoryDetailsAction viewModel;

    protected LayoutDriverVehicleInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields: the action is not watched and is read only when a rebind runs.
        super(bindingComponent, root, 0);
        root.setTag(null);
        // The plain tag is cleared first, and then this binding is stored under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
    }

    public abstract void setViewModel(HistoryDetailsAction viewModel);
}
