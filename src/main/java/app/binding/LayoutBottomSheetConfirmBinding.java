package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout_bottom_sheet_confirm: its tagged root. */
public class LayoutBottomSheetConfirmBinding extends TaggedRootBinding {

    public LayoutBottomSheetConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
