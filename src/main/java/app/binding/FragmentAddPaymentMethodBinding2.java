package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_add_payment_method: its tagged root. */
public class FragmentAddPaymentMethodBinding2 extends TaggedRootBinding {

    public FragmentAddPaymentMethodBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
