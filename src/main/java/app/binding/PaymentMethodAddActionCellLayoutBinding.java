/*
 * Wraps the add-payment-method cell's root and adds no views or variables of its own;
 * TaggedRootBinding tags the root with it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for payment_method_add_action_cell_layout: its tagged root. */
public class PaymentMethodAddActionCellLayoutBinding extends TaggedRootBinding {

    public PaymentMethodAddActionCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
