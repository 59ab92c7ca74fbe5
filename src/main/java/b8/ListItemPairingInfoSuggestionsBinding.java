package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for list_item_pairing_info_suggestions: its tagged root. */
public class ListItemPairingInfoSuggestionsBinding extends TaggedRootBinding {

    public ListItemPairingInfoSuggestionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
