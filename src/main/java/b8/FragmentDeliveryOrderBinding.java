/*
 * Shows a delivery order. The base class receives the toolbar, scroll view, error views, the six
 * edit sections and the pay button, and this class adds the price and paid-message views. Each
 * bind pass takes eight values from the model through observe, in slots 0 to 7, and writes them
 * into the matching views.
 */
package b8;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import deliveryorder.DeliveryOrderViewModel;

/** Binds fragment_delivery_order: each section shows the order's value, then the price and the paid message. */
public class FragmentDeliveryOrderBinding extends databinding.FragmentDeliveryOrderBinding {

    private final TextView price;

    private final TextView paidMessage;

    public FragmentDeliveryOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Eight observed slots, one for each value read in bind.
        super(bindingComponent, root, 8, view(root, R.id.top_app_bar), view(root, R.id.coala_scroll_view),
                view(root, R.id.layout_error), view(root, R.id.edit_pickup), view(root, R.id.edit_destination),
                view(root, R.id.edit_order), view(root, R.id.edit_sender), view(root, R.id.edit_recipient),
                view(root, R.id.edit_delivery), view(root, R.id.order_error), view(root, R.id.sender_error),
                view(root, R.id.recipient_error), view(root, R.id.delivery_error), view(root, R.id.button_pay));
        price = view(root, R.id.price);
        paidMessage = view(root, R.id.paid_message);
        attach();
    }

    @Override
    protected void bind() {
        DeliveryOrderViewModel model = viewModel;
        // With no model, the pass returns at once and the views keep whatever they showed.
        if (model == null) return;
        editPickup.setText(observe(0, model.getPickup()));
        editDestination.setText(observe(1, model.getDestination()));
        editOrder.setText(observe(2, model.getOrder()));
        editSender.setText(observe(3, model.getSender()));
        editRecipient.setText(observe(4, model.getRecipient()));
        editDelivery.setText(observe(5, model.getDetails()));
        price.setText(observe(6, model.getPrice()));
        String paid = observe(7, model.getPaidMessage());
        paidMessage.setText(paid);
        // The paid message is hidden while its value is null and shown otherwise, even when it is
        // empty.
        paidMessage.setVisibility(paid == null ? View.GONE : View.VISIBLE);
    }
}
