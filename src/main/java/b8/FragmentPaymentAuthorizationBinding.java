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

    private long dirtyFlags = -1L;

    public FragmentPaymentAuthorizationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentPaymentAuthorizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        authTitle.setTag(null);
        authImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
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
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        PaymentAuthorizationViewModel model = viewModel;
        authTitle.setText(model == null ? null : model.getScreenTitle());
    }
}
