package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cancellationreason.CancellationReason;

/** The "other" reason's row: its label, tapped to pick it, and the field for its text. */
public abstract class CancellationReasonTextBinding extends ViewDataBinding {

    public final View reason;

    public final EditText other;

    protected CancellationReason data;

    protected CancellationReasonTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View reason, EditText other) {
        super(bindingComponent, root, localFieldCount);
        this.reason = reason;
        this.other = other;
    }

    public abstract void setData(CancellationReason data);

    public CancellationReason getData() {
        return data;
    }
}
