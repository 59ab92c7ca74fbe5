package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_edit_favourite: its tagged root. */
public class FragmentEditFavouriteBinding extends TaggedRootBinding {

    public FragmentEditFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
