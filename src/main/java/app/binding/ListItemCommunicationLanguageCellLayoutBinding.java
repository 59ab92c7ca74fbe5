package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_communication_language_cell_layout: its tagged root. */
public class ListItemCommunicationLanguageCellLayoutBinding extends TaggedRootBinding {

    public ListItemCommunicationLanguageCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
