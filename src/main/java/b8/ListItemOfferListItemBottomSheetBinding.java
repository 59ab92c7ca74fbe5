package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for list_item_offer_list_item_bottom_sheet: its tagged root. */
public class ListItemOfferListItemBottomSheetBinding extends TaggedRootBinding {

    public ListItemOfferListItemBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
