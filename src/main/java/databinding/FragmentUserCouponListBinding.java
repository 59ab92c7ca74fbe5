/*
 * Gives the coupon list screen typed access to its layout's views and to the bound view model. The
 * views are fixed at construction. The view model sits in a protected field that only a subclass's
 * setViewModel fills, so getViewModel returns null before that.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import coupon.CouponListViewModel;

/** The account's coupon list (fragment_user_coupon_list): toolbar, code field, its clear button and the coupons. */
public abstract class FragmentUserCouponListBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final EditText fragmentUserCouponListInput;

    /**
     * Typed as a plain View, so callers can use only what every view offers, such as click
     * listeners and visibility.
     */
    public final View clearButton;

    public final RecyclerView couponList;

    protected CouponListViewModel viewModel;

    protected FragmentUserCouponListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, EditText fragmentUserCouponListInput, View clearButton, RecyclerView couponList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.fragmentUserCouponListInput = fragmentUserCouponListInput;
        this.clearButton = clearButton;
        this.couponList = couponList;
    }

    public abstract void setViewModel(CouponListViewModel viewModel);

    public CouponListViewModel getViewModel() {
        return viewModel;
    }
}
