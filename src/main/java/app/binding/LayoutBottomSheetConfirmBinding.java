/*
 * Shows an ActionItem on the confirm sheet's button. setActionItem stores the item and forces a
 * full rebind. executeBindings copies the item's text and enabled state onto the button, and
 * leaves the button blank and disabled when no item is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import common.ActionItem;

/** Binds layout_bottom_sheet_confirm: the button shows the action's label and whether it can be tapped. */
public class LayoutBottomSheetConfirmBinding extends BottomSheetConfirmBinding {

    public LayoutBottomSheetConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // The button is found by id rather than through mapBindings, with 0 observed fields.
        super(bindingComponent, root, 0, root.findViewById(R.id.confirm_button));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setActionItem(ActionItem actionItem) {
        this.actionItem = actionItem;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted, so passing null clears the item and leaves the button disabled.
        if (variable == null || variable instanceof ActionItem) {
            setActionItem((ActionItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        ActionItem item = actionItem;
        confirmButton.setText(item == null ? null : item.getText());
        // The button is disabled whenever the item is null, so a sheet shown before setActionItem
        // cannot be confirmed.
        confirmButton.setEnabled(item != null && item.getEnabled());
    }
}
