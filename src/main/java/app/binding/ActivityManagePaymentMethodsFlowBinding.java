/*
 * Binds activity_manage_payment_methods_flow through TaggedRootBinding and adds nothing of its
 * own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_manage_payment_methods_flow: its tagged root. */
public class ActivityManagePaymentMethodsFlowBinding extends TaggedRootBinding {

    /**
     * Passes the component and root straight to TaggedRootBinding.
     */
    public ActivityManagePaymentMethodsFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
