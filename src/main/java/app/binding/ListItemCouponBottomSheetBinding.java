package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_coupon_bottom_sheet: its tagged root. */
public class ListItemCouponBottomSheetBinding extends TaggedRootBinding {

    public ListItemCouponBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
