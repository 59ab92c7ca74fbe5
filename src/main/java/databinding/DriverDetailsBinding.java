/*
 * Holds the driver panel's views and its view model, typed as plain Views so the layout may use
 * any widget for them. The constructor hands binding setup to FlagBinding and keeps each
 * reference, and a subclass implements setViewModel.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.elnovia.driverdetails.DriverDetailsViewModel;

/** The driver panel: call, cancel, and the map area above the panel. */
public abstract class DriverDetailsBinding extends app.binding.FlagBinding {

    public final View driverDetailsCallDriver;

    public final View driverDetailsCancelJourney;

    /**
     * This is the area held for the map fragment above the panel, and only its view is kept here.
     */
    public final View driverDetailsElnoViaMapFragment;

    protected DriverDetailsViewModel viewModel;

    protected DriverDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View driverDetailsCallDriver, View driverDetailsCancelJourney, View driverDetailsElnoViaMapFragment) {
        super(bindingComponent, root, localFieldCount);
        this.driverDetailsCallDriver = driverDetailsCallDriver;
        this.driverDetailsCancelJourney = driverDetailsCancelJourney;
        this.driverDetailsElnoViaMapFragment = driverDetailsElnoViaMapFragment;
    }

    public abstract void setViewModel(DriverDetailsViewModel viewModel);

    public DriverDetailsViewModel getViewModel() {
        return viewModel;
    }
}
