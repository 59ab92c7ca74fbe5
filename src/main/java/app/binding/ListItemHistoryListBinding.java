package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_history_list: its tagged root. */
public class ListItemHistoryListBinding extends TaggedRootBinding {

    public ListItemHistoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
