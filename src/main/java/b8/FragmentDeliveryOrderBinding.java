package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_delivery_order: its tagged root. */
public class FragmentDeliveryOrderBinding extends TaggedRootBinding {

    public FragmentDeliveryOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
