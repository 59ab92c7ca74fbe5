/*
 * Base for a payment method row binding: setRow or setVariable stores the row and calls
 * invalidateAll, marking the binding dirty so the next executeBindings runs the subclass's bind.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindingutil.ViewModelBinding;
import paymentmethodlist.PaymentMethodRow;

/** A payment method's row (payment_method_item_cell_layout). */
public abstract class PaymentMethodItemBinding extends ViewModelBinding {

    protected PaymentMethodRow row;

    protected PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setRow(PaymentMethodRow row) {
        this.row = row;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked; null clears the row, and other types are refused with false.
        if (variable == null || variable instanceof PaymentMethodRow) {
            setRow((PaymentMethodRow) variable);
            return true;
        }
        return false;
    }
}
