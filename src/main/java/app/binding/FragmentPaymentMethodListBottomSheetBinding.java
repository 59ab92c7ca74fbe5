package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_payment_method_list_bottom_sheet: its tagged root. */
public class FragmentPaymentMethodListBottomSheetBinding extends TaggedRootBinding {

    public FragmentPaymentMethodListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
