package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_favourite_address, as the layout's mapper names it: see FavouriteAddressBinding. */
public class FragmentFavouriteAddressBinding extends FavouriteAddressBinding {

    public FragmentFavouriteAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
