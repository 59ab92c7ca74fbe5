/*
 * Binding for the current-offer sheet row with no variables of its own; the constructor only hands
 * the root to the base class.
 */
package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for list_item_offer_list_current_bottom_sheet: its tagged root. */
public class ListItemOfferListCurrentBottomSheetBinding extends TaggedRootBinding {

    public ListItemOfferListCurrentBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
