package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_search_address: its tagged root. */
public class FragmentSearchAddressBinding extends TaggedRootBinding {

    public FragmentSearchAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
