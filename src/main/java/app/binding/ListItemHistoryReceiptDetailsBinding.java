package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_history_receipt_details: its tagged root. */
public class ListItemHistoryReceiptDetailsBinding extends TaggedRootBinding {

    public ListItemHistoryReceiptDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
