package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_address_suggestion: its tagged root. */
public class ListItemAddressSuggestionBinding extends TaggedRootBinding {

    public ListItemAddressSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
