/*
 * Binds the marker layout, whose only view is its label. mapBindings finds the label by its id,
 * the root's tag is cleared and the binding is registered on the root, and every binding hook does
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

/** Binding for view_map_display_marker: its label, which is the root. No expressions. */
public class ViewMapDisplayMarkerBinding2 extends ViewMapDisplayMarkerBinding {

    /**
     * Maps the label's view id to slot 0, so mapBindings places the label by its id rather than by
     * a binding tag.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.view_map_display_marker_label, 0);
    }

    public ViewMapDisplayMarkerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEWS_WITH_IDS));
    }

    private ViewMapDisplayMarkerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * The layout declares no variables, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
