package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_user_coupon_list: its tagged root. */
public class FragmentUserCouponListBinding extends TaggedRootBinding {

    public FragmentUserCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
