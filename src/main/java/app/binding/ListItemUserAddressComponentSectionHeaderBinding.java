package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_user_address_component_section_header: its tagged root. */
public class ListItemUserAddressComponentSectionHeaderBinding extends TaggedRootBinding {

    public ListItemUserAddressComponentSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
