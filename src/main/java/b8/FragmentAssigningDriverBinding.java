package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_assigning_driver: its tagged root. */
public class FragmentAssigningDriverBinding extends TaggedRootBinding {

    public FragmentAssigningDriverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
