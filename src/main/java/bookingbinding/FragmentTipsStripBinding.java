/*
 * Holds the tip strip's RecyclerView and the TipsViewModel bound to it. The constructor passes the
 * component, root and field count to FlagBinding. setViewModel is left to a subclass, and
 * getViewModel returns the protected field, which stays null until one sets it.
 */
package bookingbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import tips.TipsViewModel;

/** The tip strip on the booking screen: the list of tip choices. */
public abstract class FragmentTipsStripBinding extends app.binding.FlagBinding {

    public final RecyclerView tipsList;

    protected TipsViewModel viewModel;

    protected FragmentTipsStripBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView tipsList) {
        super(bindingComponent, root, localFieldCount);
        this.tipsList = tipsList;
    }

    public abstract void setViewModel(TipsViewModel viewModel);

    public TipsViewModel getViewModel() {
        return viewModel;
    }
}
