/*
 * Base for the payment methods sheet binding: it keeps the list and the Done button handed in by
 * the subclass. setViewModel or setVariable store the view model and call invalidateAll, so the
 * next executeBindings runs the subclass's bind.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bindingutil.ViewModelBinding;
import paymentmethodlist.PaymentMethodListViewModel;

/** A payment methods sheet (fragment_payment_method_list_bottom_sheet): its rows and Done button. */
public abstract class PaymentMethodListBinding extends ViewModelBinding {

    public final RecyclerView paymentMethodList;

    public final Button paymentMethodDone;

    protected PaymentMethodListViewModel viewModel;

    protected PaymentMethodListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView paymentMethodList, Button paymentMethodDone) {
        super(bindingComponent, root, localFieldCount);
        this.paymentMethodList = paymentMethodList;
        this.paymentMethodDone = paymentMethodDone;
    }

    /**
     * Every call triggers a full rebind, even when the same instance is passed again.
     */
    public void setViewModel(PaymentMethodListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted and clears the view model; any other type returns false.
        if (variable == null || variable instanceof PaymentMethodListViewModel) {
            setViewModel((PaymentMethodListViewModel) variable);
            return true;
        }
        return false;
    }
}
