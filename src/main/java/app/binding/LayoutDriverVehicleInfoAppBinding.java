package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout_driver_vehicle_info_app: its tagged root. */
public class LayoutDriverVehicleInfoAppBinding extends TaggedRootBinding {

    public LayoutDriverVehicleInfoAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
