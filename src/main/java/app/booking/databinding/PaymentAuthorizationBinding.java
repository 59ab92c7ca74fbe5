/*
 * Holds the views of the pre-authorisation layout that code reaches directly, and the view model
 * bound to it. A subclass implements setViewModel and is the only one that can store into the
 * protected field getViewModel returns.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.base.PaymentAuthorizationViewModel;

/** The payment pre-authorisation screen: its title and the animation. */
public abstract class PaymentAuthorizationBinding extends app.binding.FlagBinding {

    public final TextView authTitle;

    public final ImageView authImage;

    protected PaymentAuthorizationViewModel viewModel;

    /**
     * The subclass that inflated the layout hands in the views, which stay fixed for the binding's
     * life.
     */
    protected PaymentAuthorizationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView authTitle, ImageView authImage) {
        super(bindingComponent, root, localFieldCount);
        this.authTitle = authTitle;
        this.authImage = authImage;
    }

    public abstract void setViewModel(PaymentAuthorizationViewModel viewModel);

    public PaymentAuthorizationViewModel getViewModel() {
        return viewModel;
    }
}
