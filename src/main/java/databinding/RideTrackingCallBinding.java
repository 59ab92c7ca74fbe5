/*
 * Gives the call sheet typed access to its two text rows and to the bound
 * RideTrackingCallViewModel, which stays null until a subclass's setViewModel stores it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import call.RideTrackingCallViewModel;

/** The call sheet's two rows: elnoViaCallDialerFragment1 calls the driver's number, elnoViaCallDialerFragment0 the dispatch line. */
public abstract class RideTrackingCallBinding extends app.binding.FlagBinding {

    public final TextView elnoViaCallDialerFragment1;

    public final TextView elnoViaCallDialerFragment0;

    protected RideTrackingCallViewModel viewModel;

    /**
     * The row ending in 1 comes before the one ending in 0, and both are TextView, so swapping the
     * two arguments swaps the rows with no error.
     */
    protected RideTrackingCallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView elnoViaCallDialerFragment1, TextView elnoViaCallDialerFragment0) {
        super(bindingComponent, root, localFieldCount);
        this.elnoViaCallDialerFragment1 = elnoViaCallDialerFragment1;
        this.elnoViaCallDialerFragment0 = elnoViaCallDialerFragment0;
    }

    public abstract void setViewModel(RideTrackingCallViewModel viewModel);

    public RideTrackingCallViewModel getViewModel() {
        return viewModel;
    }
}
