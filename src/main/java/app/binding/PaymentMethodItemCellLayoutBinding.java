package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for payment_method_item_cell_layout: its tagged root. */
public class PaymentMethodItemCellLayoutBinding extends TaggedRootBinding {

    public PaymentMethodItemCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
