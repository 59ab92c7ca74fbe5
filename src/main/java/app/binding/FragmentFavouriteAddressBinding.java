package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_favourite_address: its tagged root. */
public class FragmentFavouriteAddressBinding extends TaggedRootBinding {

    public FragmentFavouriteAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
