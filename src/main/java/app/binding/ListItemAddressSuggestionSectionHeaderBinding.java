package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_address_suggestion_section_header: its tagged root. */
public class ListItemAddressSuggestionSectionHeaderBinding extends TaggedRootBinding {

    public ListItemAddressSuggestionSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
