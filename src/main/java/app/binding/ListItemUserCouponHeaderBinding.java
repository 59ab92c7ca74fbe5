/*
 * Wraps the user coupon header's root and adds no views or variables of its own; TaggedRootBinding
 * tags the root with it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_user_coupon_header: its tagged root. */
public class ListItemUserCouponHeaderBinding extends TaggedRootBinding {

    public ListItemUserCouponHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
