package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_favourite_action: its tagged root. */
public class ListItemFavouriteActionBinding extends TaggedRootBinding {

    public ListItemFavouriteActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
