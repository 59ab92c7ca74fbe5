package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_offer_list_bottom_sheet: its tagged root. */
public class FragmentOfferListBottomSheetBinding extends TaggedRootBinding {

    public FragmentOfferListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
