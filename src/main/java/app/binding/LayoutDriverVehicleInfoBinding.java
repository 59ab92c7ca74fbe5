package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import vehicleinfo.HistoryDetailsAction;

/** The driver's vehicle panel (layout_driver_vehicle_info_app) and the vehicle it shows. */
public abstract class LayoutDriverVehicleInfoBinding extends TaggedRootBinding {

    protected HistoryDetailsAction viewModel;

    protected LayoutDriverVehicleInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public abstract void setViewModel(HistoryDetailsAction viewModel);
}
