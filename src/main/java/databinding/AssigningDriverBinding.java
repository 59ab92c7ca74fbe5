/*
 * Holds the views of the driver-assignment wait screen and its view model, and extends
 * ViewDataBinding directly rather than FlagBinding. The constructor passes the binding component,
 * root and local field count to the base, then keeps each view. The cancel-journey view is typed
 * as a plain View, so any clickable widget type fits.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import awaiting.AssigningDriverViewModel;

/** The wait for a driver: the spinning gear, the status and pickup lines, and the cancel-journey button. */
public abstract class AssigningDriverBinding extends ViewDataBinding {

    public final ImageView assigningDriverSpinningGear;

    public final TextView assigningDriverStatus;

    public final TextView assigningDriverPickup;

    public final View assigningDriverCancelJourney;

    protected AssigningDriverViewModel viewModel;

    protected AssigningDriverBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView assigningDriverSpinningGear, TextView assigningDriverStatus, TextView assigningDriverPickup,
            View assigningDriverCancelJourney) {
        // The base gets localFieldCount so it can track that many observed fields of the layout.
        super(bindingComponent, root, localFieldCount);
        this.assigningDriverSpinningGear = assigningDriverSpinningGear;
        this.assigningDriverStatus = assigningDriverStatus;
        this.assigningDriverPickup = assigningDriverPickup;
        this.assigningDriverCancelJourney = assigningDriverCancelJourney;
    }

    public abstract void setViewModel(AssigningDriverViewModel viewModel);

    public AssigningDriverViewModel getViewModel() {
        return viewModel;
    }
}
