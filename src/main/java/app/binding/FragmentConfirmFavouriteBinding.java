package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_confirm_favourite, as the layout's mapper names it: see ConfirmFavouriteBinding. */
public class FragmentConfirmFavouriteBinding extends ConfirmFavouriteBinding {

    public FragmentConfirmFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
