package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

/** The "other" reason's row: its label, tapped to pick it (also its reasonItem), and the field for its text. */
public abstract class CancellationReasonTextBinding extends CancellationReasonBinding {

    public final View reason;

    public final EditText other;

    protected CancellationReasonTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View reason, EditText other) {
        super(bindingComponent, root, localFieldCount, reason);
        this.reason = reason;
        this.other = other;
    }
}
