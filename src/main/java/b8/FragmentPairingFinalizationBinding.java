/*
 * Fills the ride finalization screen. The fare, address, payment status and payment button state
 * each come from their own LiveData, read in every bind, and are written onto three fare lines, an
 * address line, a status line and the button from the base class. The toolbar and confirm and
 * cancel buttons are only passed to the base class.
 */
package b8;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import fare.FareState;
import fare.PaymentStatus;
import pairing.finalization.PairingFinalizationViewModelImpl;
import paymentbutton.PaymentButtonState;

/**
 * Binds fragment_pairing_finalization: the fare (label, amount, detail; hidden when it could not
 * be had), the destination, how the ride was paid, and the payment method button with its icon.
 */
public class FragmentPairingFinalizationBinding extends databinding.FragmentPairingFinalizationBinding {

    private final TextView fareLabel;

    private final TextView fareAmount;

    private final TextView fareDetail;

    private final TextView address;

    private final TextView paymentStatus;

    public FragmentPairingFinalizationBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 matches the observe indices 0 to 3 used in bind.
        super(bindingComponent, root, 4, view(root, R.id.toolbar), view(root, R.id.payment_button),
                view(root, R.id.confirm_button), view(root, R.id.cancel_button));
        fareLabel = view(root, R.id.fare_label);
        fareAmount = view(root, R.id.fare_amount);
        fareDetail = view(root, R.id.fare_detail);
        address = view(root, R.id.address);
        paymentStatus = view(root, R.id.payment_status);
        attach();
    }

    @Override
    protected void bind() {
        PairingFinalizationViewModelImpl model = viewModel;
        // With no model nothing is written and the views keep their last contents.
        if (model == null) return;
        FareState fare = observe(0, model.getFareLiveData());
        address.setText(observe(1, model.getAddressLiveData()));
        PaymentStatus status = observe(2, model.getPaymentStatusLiveData());
        PaymentButtonState button = observe(3, model.getPaymentButtonLiveData());
        // One visibility is shared by all three fare lines: a fare whose getVisible is false hides
        // all three while their texts are still updated.
        int fareVisibility = fare != null && fare.getVisible() ? View.VISIBLE : View.GONE;
        fareLabel.setVisibility(fareVisibility);
        fareAmount.setVisibility(fareVisibility);
        fareDetail.setVisibility(fareVisibility);
        fareLabel.setText(fare == null ? null : fare.getLabel());
        fareAmount.setText(fare == null ? null : fare.getAmount());
        fareDetail.setText(fare == null ? null : fare.getDetail());
        paymentStatus.setText(status == null ? null : status.getText());
        // The status line is hidden only when there is no status object; its text may still be
        // null while shown.
        paymentStatus.setVisibility(status == null ? View.GONE : View.VISIBLE);
        paymentButton.setText(button == null ? null : button.getTitle());
        paymentButton.setContentDescription(button == null ? null : button.getContentDescription());
        // The icon goes at the start edge, so it sits left or right with the layout direction; a
        // null state removes any earlier icon.
        paymentButton.setCompoundDrawablesRelativeWithIntrinsicBounds(button == null ? null : button.getIcon(), null, null, null);
    }
}
