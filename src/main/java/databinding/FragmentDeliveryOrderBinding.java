/*
 * Holds the delivery order form's views and binds the form to its DeliveryOrderViewModel. Each
 * section has a TextView that opens its editor. Order, sender, recipient and delivery also each
 * have a TextInputLayout that shows their error, while pickup and destination have none here.
 * setVariable is the generic entry point data binding uses, and it routes to setViewModel, which
 * stores the model and invalidates every binding so the layout redraws from it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import bindingutil.ViewModelBinding;
import deliveryorder.DeliveryOrderViewModel;

/** The delivery order form: its sections (each opening its edit screen), their errors and the pay button. */
public abstract class FragmentDeliveryOrderBinding extends ViewModelBinding {

    public final Toolbar topAppBar;

    public final ScrollView coalaScrollView;

    public final TextView layoutError;

    public final TextView editPickup;

    public final TextView editDestination;

    public final TextView editOrder;

    public final TextView editSender;

    public final TextView editRecipient;

    public final TextView editDelivery;

    public final TextInputLayout orderError;

    public final TextInputLayout senderError;

    public final TextInputLayout recipientError;

    public final TextInputLayout deliveryError;

    public final Button buttonPay;

    protected DeliveryOrderViewModel viewModel;

    protected FragmentDeliveryOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar topAppBar, ScrollView coalaScrollView, TextView layoutError, TextView editPickup,
            TextView editDestination, TextView editOrder, TextView editSender, TextView editRecipient,
            TextView editDelivery, TextInputLayout orderError, TextInputLayout senderError,
            TextInputLayout recipientError, TextInputLayout deliveryError, Button buttonPay) {
        super(bindingComponent, root, localFieldCount);
        this.topAppBar = topAppBar;
        this.coalaScrollView = coalaScrollView;
        this.layoutError = layoutError;
        this.editPickup = editPickup;
        this.editDestination = editDestination;
        this.editOrder = editOrder;
        this.editSender = editSender;
        this.editRecipient = editRecipient;
        this.editDelivery = editDelivery;
        this.orderError = orderError;
        this.senderError = senderError;
        this.recipientError = recipientError;
        this.deliveryError = deliveryError;
        this.buttonPay = buttonPay;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null or a DeliveryOrderViewModel is accepted whatever the variableId, so passing null
        // clears the model. Any other object returns false, which tells the caller it was not set.
        if (variable == null || variable instanceof DeliveryOrderViewModel) {
            setViewModel((DeliveryOrderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DeliveryOrderViewModel viewModel) {
        this.viewModel = viewModel;
        // invalidateAll schedules a full rebind, so every expression re-reads the new model rather
        // than keeping values from the old one.
        invalidateAll();
    }

    public DeliveryOrderViewModel getViewModel() {
        return viewModel;
    }
}
