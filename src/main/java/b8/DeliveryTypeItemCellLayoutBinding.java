/*
 * Shows one delivery type in a list cell: bind copies the item's label and price into two text
 * views and checks the radio button from the item's selected flag.
 */
package b8;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import bindings.DeliveryTypeItemBinding;

/** Binds delivery_type_item_cell_layout: a delivery type's label and price, checked when it is the order's. */
public class DeliveryTypeItemCellLayoutBinding extends DeliveryTypeItemBinding {

    private final TextView label;

    private final TextView price;

    private final RadioButton selected;

    public DeliveryTypeItemCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        label = view(root, R.id.delivery_type_label);
        price = view(root, R.id.delivery_type_price);
        selected = view(root, R.id.delivery_type_selected);
        attach();
    }

    @Override
    protected void bind() {
        // With no item, both texts are cleared and the button is unchecked, so no earlier values
        // linger in the cell.
        label.setText(item == null ? null : item.getLabel());
        price.setText(item == null ? null : item.getPrice());
        selected.setChecked(item != null && item.getSelected());
    }
}
