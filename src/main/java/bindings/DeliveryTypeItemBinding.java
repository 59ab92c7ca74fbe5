/*
 * Base for a delivery type row binding: setItem or setVariable stores the item and calls
 * invalidateAll, which marks the binding dirty and requests a rebind that runs the subclass's
 * bind.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindingutil.ViewModelBinding;
import delivery.DeliveryTypeItem;

/** A delivery type's row (delivery_type_item_cell_layout). */
public abstract class DeliveryTypeItemBinding extends ViewModelBinding {

    protected DeliveryTypeItem item;

    protected DeliveryTypeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setItem(DeliveryTypeItem item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored; null clears the row's item, and other types return false.
        if (variable == null || variable instanceof DeliveryTypeItem) {
            setItem((DeliveryTypeItem) variable);
            return true;
        }
        return false;
    }
}
