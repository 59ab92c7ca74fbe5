package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_selectable_bottom_sheet: its tagged root. */
public class ListItemSelectableBottomSheetBinding extends TaggedRootBinding {

    public ListItemSelectableBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
