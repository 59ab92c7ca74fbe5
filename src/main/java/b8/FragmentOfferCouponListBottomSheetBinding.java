package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_offer_coupon_list_bottom_sheet: its tagged root. */
public class FragmentOfferCouponListBottomSheetBinding extends TaggedRootBinding {

    public FragmentOfferCouponListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
