/*
 * Sets a payment authorization screen's title from the view model. The image view is only handed
 * to the base class. No LiveData is observed: setViewModel marks the change and executeBindings
 * reads the title once.
 */
package b8;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.booking.databinding.PaymentAuthorizationBinding;
import app.ui.base.PaymentAuthorizationViewModel;
import com.limolabs.hamiltoncab.R;

/** Binds fragment_payment_authorization: the title is the view model's screen title. */
public class FragmentPaymentAuthorizationBinding extends PaymentAuthorizationBinding {

    public FragmentPaymentAuthorizationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentPaymentAuthorizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData slots; bindings[1] is the title and bindings[2] the image.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        authTitle.setTag(null);
        authImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof PaymentAuthorizationViewModel) {
            setViewModel((PaymentAuthorizationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PaymentAuthorizationViewModel viewModel) {
        this.viewModel = viewModel;
        // With no LiveData slots, 1L is the lowest bit, given to the view model.
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        PaymentAuthorizationViewModel model = viewModel;
        // The title is read, not observed, so a later change in the view model shows only after
        // the binding is run again.
        authTitle.setText(model == null ? null : model.getScreenTitle());
    }
}
