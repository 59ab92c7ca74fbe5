/*
 * Wraps the empty address list layout with no variables and no observed fields; it adds nothing to
 * TaggedRootBinding beyond this constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout_address_list_empty: its tagged root. */
public class LayoutAddressListEmptyBinding extends TaggedRootBinding {

    public LayoutAddressListEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
