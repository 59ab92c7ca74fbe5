/*
 * Wraps the user coupon row's root and adds no views or variables of its own; TaggedRootBinding
 * tags the root with it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_user_coupon: its tagged root. */
public class ListItemUserCouponBinding extends TaggedRootBinding {

    public ListItemUserCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
