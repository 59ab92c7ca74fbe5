/*
 * Plain binding for the layout_driver_vehicle_info_booking view tree, which it passes unchanged to
 * its base class.
 */
package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for layout_driver_vehicle_info_booking: its tagged root. */
public class LayoutDriverVehicleInfoBookingBinding extends TaggedRootBinding {

    public LayoutDriverVehicleInfoBookingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
