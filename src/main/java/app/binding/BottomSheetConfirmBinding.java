package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import common.ActionItem;

/** A bottom sheet's confirm bar: its root ({@code f}), its button, and the action the button shows. */
public abstract class BottomSheetConfirmBinding extends FlagBinding {

    public final View f;

    public final Button confirmButton;

    protected ActionItem actionItem;

    protected BottomSheetConfirmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.f = root;
        this.confirmButton = confirmButton;
    }

    public abstract void setActionItem(ActionItem actionItem);

    public ActionItem getActionItem() {
        return actionItem;
    }
}
