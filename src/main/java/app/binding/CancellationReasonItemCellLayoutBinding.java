package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for cancellation_reason_item_cell_layout: its tagged root. */
public class CancellationReasonItemCellLayoutBinding extends TaggedRootBinding {

    public CancellationReasonItemCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
