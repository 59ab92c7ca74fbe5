package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_pickup_address: its tagged root. */
public class FragmentPickupAddressBinding extends TaggedRootBinding {

    public FragmentPickupAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
