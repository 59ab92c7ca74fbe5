/*
 * Binds the confirmation screen's views to a ConfirmationViewModel through nine LiveData sources.
 * Each source is registered under its own id, 0 to 8, so a change in any one of them can start
 * another pass of executeBindings. setViewModel and setVariable store the model and report bit 9.
 * Every pass then reads all sources again and writes every view, whatever changed. With no model,
 * every source reads as null, so the views are cleared or hidden.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.R;

import app.confirmation.ConfirmationViewModel;
import common.ObservableField;

/**
 * Binds fragment_confirmation to its ConfirmationViewModel: the close icon and its description,
 * the title (cancelText), pickup and destination (statusText), the cancel and contact labels, the
 * progress while loading and the error.
 */
public class FragmentConfirmationBinding extends ConfirmationBinding {

    public FragmentConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 11 entries: index 0 is the root view, and 1 to 10 are the views
        // handed to the superclass in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private FragmentConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of LiveData ids that executeBindings uses, 0 to 8, so adding a source
        // means raising it.
        super(bindingComponent, root, 9, (ImageButton) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (FrameLayout) bindings[5], (ProgressBar) bindings[6], (TextView) bindings[7],
                (Button) bindings[8], (Button) bindings[9], (Button) bindings[10]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view; invalidateAll comes after every view field is set.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null variable is accepted and clears the model; any other type returns false and
        // changes nothing.
        if (variable == null || variable instanceof ConfirmationViewModel) {
            setViewModel((ConfirmationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 9 sits just above the nine LiveData ids, so a new model is kept apart from a change
        // in one of its sources.
        changed(1L << 9);
    }

    /**
     * Registers data under localFieldId, or drops the registration when data is null, before
     * reading its current value.
     */
    private <V> V observed(int localFieldId, LiveData<V> data) {
        updateLiveDataRegistration(localFieldId, data);
        return data == null ? null : data.getValue();
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        ConfirmationViewModel model = viewModel;
        Drawable icon = observed(0, model == null ? null : model.getIcon());
        String closeText = observed(1, model == null ? null : model.getCloseText());
        String title = observed(2, model == null ? null : model.getCancelText());
        String pickup = observed(3, model == null ? null : model.getPickupText());
        String dropoff = observed(4, model == null ? null : model.getStatusText());
        String cancelLabel = observed(5, model == null ? null : model.getCancelButtonLiveText());
        String contactLabel = observed(6, model == null ? null : model.getContactButtonText());
        Boolean loading = observed(7, model == null ? null : model.isLoading());
        ObservableField<String> error = observed(8, model == null ? null : model.getErrorEvents());
        confirmationCloseButton.setImageDrawable(icon);
        confirmationCloseButton.setContentDescription(closeText);
        confirmationTitle.setText(title);
        confirmationPickup.setText(pickup);
        confirmationDropoff.setText(dropoff);
        bookingButton.setText(cancelLabel);
        confirmationPhoneButton.setText(contactLabel);
        // Only an explicit TRUE shows the progress; null and false both hide it.
        confirmationProgress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        confirmationError.setVisibility(error != null && error.getVisible() ? View.VISIBLE : View.GONE);
        // When the error's value is null the previous text stays, and only the visibility set
        // above follows getVisible.
        if (error != null && error.getValue() != null) {
            confirmationError.setText(error.getValue());
        }
    }
}
