/*
 * Shows the outcome of checking a pairing code. Each bind reads three values from the view model,
 * the validation state, an error message and a resend flag, and writes them onto five views looked
 * up by id. The toolbar, animation and confirm button go to the base class. The driver phone and
 * vehicle lines are shown or hidden by their DisplayValue.
 */
package b8;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import display.DisplayValue;
import pairing.PairingCodeValidationState;
import pairing.PairingCodeValidationViewModel;

/**
 * Binds fragment_pairing_code_validation: the driver's name, phone and vehicle from the validation
 * state (each line shown as its DisplayValue says), the error message and the resend progress
 * (the confirm button follows loading through app.address.LoadingObserver).
 */
public class FragmentPairingCodeValidationBinding
        extends com.limolabs.hamiltoncab.booking.databinding.FragmentPairingCodeValidationBinding {

    private final TextView driverName;

    private final TextView driverPhone;

    private final TextView vehicle;

    private final TextView error;

    private final ProgressBar resendProgress;

    public FragmentPairingCodeValidationBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the observe indices 0 to 2 used in bind.
        super(bindingComponent, root, 3, view(root, R.id.fragment_pairing_code_validation_toolbar),
                view(root, R.id.fragment_pairing_code_validation_animation),
                view(root, R.id.fragment_pairing_code_validation_confirm_button));
        driverName = view(root, R.id.fragment_pairing_code_validation_driver_name);
        driverPhone = view(root, R.id.fragment_pairing_code_validation_driver_phone);
        vehicle = view(root, R.id.fragment_pairing_code_validation_vehicle);
        error = view(root, R.id.fragment_pairing_code_validation_error);
        resendProgress = view(root, R.id.fragment_pairing_code_validation_resend_progress);
        // Kept after the five assignments so every view that bind writes is already set.
        attach();
    }

    @Override
    protected void bind() {
        PairingCodeValidationViewModel model = viewModel;
        // With no model bind returns at once and the views keep whatever they last showed.
        if (model == null) return;
        PairingCodeValidationState state = observe(0, model.getValidationState());
        String message = observe(1, model.errorMessage);
        Boolean resending = observe(2, model.resendInProgress);
        driverName.setText(state == null ? null : state.getDriverName());
        show(driverPhone, state == null ? null : state.getDriverPhone());
        show(vehicle, state == null ? null : state.getVehicle());
        error.setText(message);
        // Only a null message hides the error; an empty string still leaves the view visible.
        error.setVisibility(message == null ? View.GONE : View.VISIBLE);
        // Boolean.TRUE.equals treats a null flag like false, so the progress is hidden until the
        // flag is exactly true.
        resendProgress.setVisibility(Boolean.TRUE.equals(resending) ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the view unless the value exists and reports itself visible; the text is still written
     * when the view is hidden, so it is current when it reappears.
     */
    private static void show(TextView view, DisplayValue value) {
        view.setText(value == null ? null : value.getValue());
        view.setVisibility(value != null && value.getVisible() ? View.VISIBLE : View.GONE);
    }
}
