package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_driver_details: its tagged root. */
public class FragmentDriverDetailsBinding extends TaggedRootBinding {

    public FragmentDriverDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
