/*
 * Binds activity_add_payment_method_flow through TaggedRootBinding and adds nothing of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_add_payment_method_flow: its tagged root. */
public class ActivityAddPaymentMethodFlowBinding extends TaggedRootBinding {

    /**
     * Passes the component and root straight to TaggedRootBinding.
     */
    public ActivityAddPaymentMethodFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
