package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for cancellation_reason_with_text_item_cell_layout: its tagged root. */
public class CancellationReasonWithTextItemCellLayoutBinding extends TaggedRootBinding {

    public CancellationReasonWithTextItemCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
