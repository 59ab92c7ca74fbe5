package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.cancellationreason.CancellationReason;

/** A cancellation reason's row: the whole row is tapped to pick it. */
public abstract class CancellationReasonBinding extends FlagBinding {

    public final View reasonItem;

    protected CancellationReason data;

    protected CancellationReasonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View reasonItem) {
        super(bindingComponent, root, localFieldCount);
        this.reasonItem = reasonItem;
    }

    /** The row binds once its reason is set; nothing else of it is observed. */
    public void setData(CancellationReason data) {
        this.data = data;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof CancellationReason) {
            setData((CancellationReason) variable);
            return true;
        }
        return false;
    }

    public CancellationReason getData() {
        return data;
    }
}
