package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for generic_error: its tagged root. */
public class GenericErrorBinding extends TaggedRootBinding {

    public GenericErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
