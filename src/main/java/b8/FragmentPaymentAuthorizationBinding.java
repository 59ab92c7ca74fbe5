package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_payment_authorization: its tagged root. */
public class FragmentPaymentAuthorizationBinding extends TaggedRootBinding {

    public FragmentPaymentAuthorizationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
