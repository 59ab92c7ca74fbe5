package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_address: its tagged root. */
public class FragmentAddressBinding extends TaggedRootBinding {

    public FragmentAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
