package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_recent_address: its tagged root. */
public class ListItemRecentAddressBinding extends TaggedRootBinding {

    public ListItemRecentAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
