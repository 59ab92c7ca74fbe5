package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for list_item_offer_list: its tagged root. */
public class ListItemOfferListBinding extends TaggedRootBinding {

    public ListItemOfferListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
