package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_edit_names: its tagged root. */
public class FragmentEditNamesBinding2 extends TaggedRootBinding {

    public FragmentEditNamesBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
