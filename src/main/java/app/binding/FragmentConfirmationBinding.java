package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_confirmation: its tagged root. */
public class FragmentConfirmationBinding extends TaggedRootBinding {

    public FragmentConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
