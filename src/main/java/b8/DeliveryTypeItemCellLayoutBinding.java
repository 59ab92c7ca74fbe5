package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for delivery_type_item_cell_layout: its tagged root. */
public class DeliveryTypeItemCellLayoutBinding extends TaggedRootBinding {

    public DeliveryTypeItemCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
