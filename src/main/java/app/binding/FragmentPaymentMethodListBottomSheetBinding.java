/*
 * Binds the payment method bottom sheet through PaymentMethodListBinding. The constructor finds
 * the list and the Done button by id and calls attach. bind then reads two LiveData ids on each
 * pass: the rows (0) and the Done button's item (1).
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import bindings.PaymentMethodListBinding;
import common.ActionItem;

/**
 * Binds fragment_payment_method_list_bottom_sheet: the rows follow the view model, and the Done
 * button shows its ActionItem (text, enabled, tap).
 */
public class FragmentPaymentMethodListBottomSheetBinding extends PaymentMethodListBinding {

    public FragmentPaymentMethodListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2, view(root, R.id.payment_method_list), view(root, R.id.payment_method_done));
        attach();
    }

    @Override
    protected void bind() {
        // Without a model nothing is observed, and the views keep their current state.
        if (viewModel == null) return;
        observe(0, viewModel.getRows());
        Object done = observe(1, viewModel.getDoneButton());
        if (paymentMethodList.getAdapter() != null) paymentMethodList.getAdapter().notifyDataSetChanged();
        // A null value, or any value that is not an ActionItem, leaves the button blank, disabled
        // and without a click listener.
        ActionItem item = done instanceof ActionItem ? (ActionItem) done : null;
        paymentMethodDone.setText(item == null ? null : item.getText());
        paymentMethodDone.setEnabled(item != null && item.getEnabled());
        paymentMethodDone.setOnClickListener(item == null ? null : view -> item.getAction().invoke());
    }
}
