/*
 * Holds the coupon list view for subclasses, which get it through the constructor and implement
 * setViewModel against the protected viewModel field.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import coupon.CouponListViewModel;

/** The offer's coupon sheet: its list. */
public abstract class OfferCouponListBinding extends app.binding.FlagBinding {

    public final RecyclerView recyclerView;

    protected CouponListViewModel viewModel;

    protected OfferCouponListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CouponListViewModel viewModel);

    /**
     * Null until a subclass stores a view model in the field.
     */
    public CouponListViewModel getViewModel() {
        return viewModel;
    }
}
