package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_payment_methods: its tagged root. */
public class FragmentPaymentMethodsBinding extends TaggedRootBinding {

    public FragmentPaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
