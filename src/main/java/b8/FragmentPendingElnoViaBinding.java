/*
 * Shows the pickup address of a pending ride: the view model's booking LiveData is registered and
 * its address is written under the status line. The status view and the cancel view are only
 * exposed as fields for other code to use. Nothing is drawn until setViewModel.
 */
package b8;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.booking.R;

import app.elnovia.pending.RideStatusViewModel;
import app.model.BookingDetails;

/** Binds fragment_pending_ride_tracking: the booking's pickup under the status line, and the cancel button. */
public class FragmentPendingElnoViaBinding extends app.binding.FlagBinding {

    public final TextView pendingRideTrackingStatus;

    public final TextView pendingRideTrackingPickup;

    /**
     * Exposed for callers, for example to attach a click listener; executeBindings never touches
     * the status view or this one.
     */
    public final View pendingRideTrackingCancelJourney;

    protected RideStatusViewModel viewModel;

    public FragmentPendingElnoViaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentPendingElnoViaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData field: bookingLiveData (0).
        super(bindingComponent, root, 1);
        pendingRideTrackingStatus = (TextView) bindings[1];
        pendingRideTrackingPickup = (TextView) bindings[2];
        pendingRideTrackingCancelJourney = (View) bindings[3];
        // Clears the tag of every mapped view, the root at index 0 among them, once each view has
        // been found.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // No invalidateAll here, so the first binding waits for setViewModel.
        root.setTag(R.id.dataBinding, this);
    }

    public void setViewModel(RideStatusViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof RideStatusViewModel) {
            setViewModel((RideStatusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        LiveData<BookingDetails> booking = viewModel == null ? null : viewModel.getBookingLiveData();
        // With no model, registering null leaves no booking observed and the pickup text below is
        // cleared.
        updateLiveDataRegistration(0, booking);
        BookingDetails details = booking == null ? null : booking.getValue();
        // A booking with no value, or no model, sets the pickup text to null.
        pendingRideTrackingPickup.setText(details == null ? null : details.getAddress());
    }
}
