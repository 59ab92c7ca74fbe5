/*
 * Wraps the coupon-add row's root and adds no views or variables of its own; TaggedRootBinding
 * tags the root with it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_coupon_add_bottom_sheet: its tagged root. */
public class ListItemCouponAddBottomSheetBinding extends TaggedRootBinding {

    public ListItemCouponAddBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
