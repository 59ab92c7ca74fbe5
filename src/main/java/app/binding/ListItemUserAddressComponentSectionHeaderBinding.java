/*
 * Binds one section header of the address list. The root itself is the TextView, so no views are
 * mapped. setItem stores an AddressHeaderItem, and executeBindings writes its text into the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import com.belronex.booking.presentation.addresses.AddressHeaderItem;

/** Binds list_item_user_address_component_section_header: the section's title (its root). */
public class ListItemUserAddressComponentSectionHeaderBinding extends FlagBinding {

    public final TextView listItemUserAddressComponentSectionHeaderText;

    private AddressHeaderItem item;

    public ListItemUserAddressComponentSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This cast holds only while the layout's root is a TextView; any other root type throws
        // ClassCastException here.
        listItemUserAddressComponentSectionHeaderText = (TextView) root;
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null or an AddressHeaderItem is accepted for any variable id; other types return false.
        if (variable == null || variable instanceof AddressHeaderItem) {
            setItem((AddressHeaderItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(AddressHeaderItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        listItemUserAddressComponentSectionHeaderText.setText(item == null ? null : item.getText());
    }
}
