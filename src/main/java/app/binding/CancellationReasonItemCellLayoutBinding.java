/*
 * Shows one cancellation reason as a radio row; each rebind copies the reason's text and selection
 * into the radio button.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import app.cancellationreason.CancellationReason;

/** Binds cancellation_reason_item_cell_layout to its reason: the label, checked while picked. */
public class CancellationReasonItemCellLayoutBinding extends CancellationReasonBinding {

    private final RadioButton label;

    public CancellationReasonItemCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the layout's two views: index 0 becomes reasonItem, index 1 the radio
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CancellationReasonItemCellLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so only setData's invalidateAll brings a rebind.
        super(bindingComponent, root, 0, (View) bindings[0]);
        label = (RadioButton) bindings[1];
        reasonItem.setTag(null);
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        CancellationReason reason = data;
        label.setText(reason == null ? null : reason.getText());
        // A null reason leaves the button unchecked and without text.
        label.setChecked(reason != null && reason.isSelected());
    }
}
