package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import vehicleinfo.HistoryDetailsAction;

/** Binding for layout_driver_vehicle_info_app: its tagged root and the vehicle it is given. */
public class LayoutDriverVehicleInfoAppBinding extends LayoutDriverVehicleInfoBinding {

    public LayoutDriverVehicleInfoAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setViewModel(HistoryDetailsAction viewModel) {
        this.viewModel = viewModel;
    }
}
