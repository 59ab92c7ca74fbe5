package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_confirm_favourite: its tagged root. */
public class FragmentConfirmFavouriteBinding extends TaggedRootBinding {

    public FragmentConfirmFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
