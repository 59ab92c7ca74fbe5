/*
 * Fills the call sheet's two phone rows from the view model's driverPhone and dispatchPhone
 * LiveData, registered in observed slots 0 and 1 on every pass. elnoViaCallDialerFragment1 shows
 * the driver's number and is hidden while that number is null. elnoViaCallDialerFragment0 shows
 * the dispatch number. setViewModel stores the model and invalidates everything.
 */
package b8;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.R;

import call.RideTrackingCallViewModel;
import databinding.RideTrackingCallBinding;

/**
 * Binds fragment_ride_tracking_call_bottom_sheet: each row shows its number, and the driver's row
 * shows only while the driver has one.
 */
public class FragmentElnoViaCallBottomSheetBinding extends RideTrackingCallBinding {

    public FragmentElnoViaCallBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots come from binding tags: the root and the two rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentElnoViaCallBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData fields: driverPhone (0) and dispatchPhone (1).
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        elnoViaCallDialerFragment1.setTag(null);
        elnoViaCallDialerFragment0.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(RideTrackingCallViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted and clears the model.
        if (variable == null || variable instanceof RideTrackingCallViewModel) {
            setViewModel((RideTrackingCallViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        // With no model, both numbers are null and both registrations are removed.
        LiveData<String> driver = viewModel == null ? null : viewModel.getDriverPhone();
        LiveData<String> dispatch = viewModel == null ? null : viewModel.getDispatchPhone();
        updateLiveDataRegistration(0, driver);
        updateLiveDataRegistration(1, dispatch);
        String driverPhone = driver == null ? null : driver.getValue();
        String dispatchPhone = dispatch == null ? null : dispatch.getValue();
        // The driver row's text is formatted on every pass, even while the row is hidden.
        elnoViaCallDialerFragment1.setVisibility(driverPhone == null ? View.GONE : View.VISIBLE);
        elnoViaCallDialerFragment1.setText(getRoot().getContext().getString(R.string.elnoVia_call_driver_phone, driverPhone));
        // A null dispatch number is formatted as an empty string, so the string is still built
        // with an argument.
        elnoViaCallDialerFragment0.setText(getRoot().getContext().getString(R.string.elnoVia_call_dispatch_phone, dispatchPhone == null ? "" : dispatchPhone));
    }
}
