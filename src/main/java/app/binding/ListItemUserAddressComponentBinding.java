package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_user_address_component: its tagged root. */
public class ListItemUserAddressComponentBinding extends TaggedRootBinding {

    public ListItemUserAddressComponentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
