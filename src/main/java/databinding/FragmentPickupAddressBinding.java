/*
 * Gives the pickup sheet's code typed access to its layout's views and to the view model bound to
 * the layout. The six views arrive once through the constructor and stay fixed. The view model
 * lives in a protected field that subclasses fill through their setViewModel, and getViewModel
 * only reads it back.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.passengerapp.presentation.SearchItemView;

import pickup.PickupAddressViewModel;

/**
 * The pickup sheet's views: the pickup and destination fields, the search results, the close
 * button, the toolbar, and the sheet itself, whose progress follows the sheet's expansion.
 */
public abstract class FragmentPickupAddressBinding extends app.binding.FlagBinding {

    public final MotionLayout bottomSheetProgress;

    public final Toolbar toolbar;

    public final ImageButton closeButton;

    public final SearchItemView pickupField;

    public final SearchItemView destinationField;

    public final RecyclerView addressList;

    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns whatever is here.
     */
    protected PickupAddressViewModel viewModel;

    /**
     * Passes the first three arguments unchanged to the superclass before keeping the views, so
     * callers must give the views in this parameter order.
     */
    protected FragmentPickupAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MotionLayout bottomSheetProgress, Toolbar toolbar, ImageButton closeButton, SearchItemView pickupField,
            SearchItemView destinationField, RecyclerView addressList) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetProgress = bottomSheetProgress;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.pickupField = pickupField;
        this.destinationField = destinationField;
        this.addressList = addressList;
    }

    public abstract void setViewModel(PickupAddressViewModel viewModel);

    public PickupAddressViewModel getViewModel() {
        return viewModel;
    }
}
