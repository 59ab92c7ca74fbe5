package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cancellationreason.CancellationReason;

/** A cancellation reason's row: the whole row is tapped to pick it. */
public abstract class CancellationReasonBinding extends ViewDataBinding {

    public final View reasonItem;

    protected CancellationReason data;

    protected CancellationReasonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View reasonItem) {
        super(bindingComponent, root, localFieldCount);
        this.reasonItem = reasonItem;
    }

    public abstract void setData(CancellationReason data);

    public CancellationReason getData() {
        return data;
    }
}
