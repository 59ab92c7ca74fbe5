/*
 * Holds the confirmation screen's views as public final fields together with its
 * ConfirmationViewModel. Every view is handed in by a concrete subclass's constructor. The
 * abstract setViewModel leaves it to that subclass how the model is stored and which dirty bits it
 * marks; getViewModel just returns the stored field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.confirmation.ConfirmationViewModel;

/**
 * A booking's confirmation screen: its title, route texts and map placeholder, the cancel,
 * calendar, close and contact buttons, the progress and the error.
 */
public abstract class ConfirmationBinding extends app.binding.FlagBinding {

    /**
     * The close button comes first in the constructor's view list; the views are passed in the
     * same order as the fields are declared.
     */
    public final ImageButton confirmationCloseButton;

    public final TextView confirmationTitle;

    public final TextView confirmationPickup;

    public final TextView confirmationDropoff;

    public final FrameLayout mapFramePlaceHolder;

    public final ProgressBar confirmationProgress;

    public final TextView confirmationError;

    public final Button bookingButton;

    public final Button confirmationButton;

    public final Button confirmationPhoneButton;

    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns whatever is
     * stored.
     */
    protected ConfirmationViewModel viewModel;

    /**
     * None of the views is checked for null here; each must come from the subclass as the layout
     * provides it.
     */
    protected ConfirmationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton confirmationCloseButton, TextView confirmationTitle, TextView confirmationPickup,
            TextView confirmationDropoff, FrameLayout mapFramePlaceHolder, ProgressBar confirmationProgress,
            TextView confirmationError, Button bookingButton, Button confirmationButton, Button confirmationPhoneButton) {
        // localFieldCount sizes the observed-field slots, and FlagBinding gives bit n to slot n,
        // so any variable bits a subclass uses must lie above these.
        super(bindingComponent, root, localFieldCount);
        this.confirmationCloseButton = confirmationCloseButton;
        this.confirmationTitle = confirmationTitle;
        this.confirmationPickup = confirmationPickup;
        this.confirmationDropoff = confirmationDropoff;
        this.mapFramePlaceHolder = mapFramePlaceHolder;
        this.confirmationProgress = confirmationProgress;
        this.confirmationError = confirmationError;
        this.bookingButton = bookingButton;
        this.confirmationButton = confirmationButton;
        this.confirmationPhoneButton = confirmationPhoneButton;
    }

    /**
     * Subclasses must store the model in viewModel so that getViewModel returns it.
     */
    public abstract void setViewModel(ConfirmationViewModel viewModel);

    public ConfirmationViewModel getViewModel() {
        return viewModel;
    }
}
