/*
 * Binds one row of a single-choice bottom sheet. setItem stores a SelectableItem and calls
 * changed(1L). executeBindings writes the item's title and checks the radio button only when the
 * item is selected. After its binding tag is cleared, the root is kept as selectableRow and the
 * binding is registered on it before the first invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.talmetra.SelectableItem;
import com.limolabs.hamiltoncab.R;

/** Binds list_item_selectable_bottom_sheet: the row (its root) shows the item's title and whether it is the current pick. */
public class ListItemSelectableBottomSheetBinding extends FlagBinding {

    public final TextView selectableTitle;

    public final RadioButton selectableCheck;

    private SelectableItem item;

    public final View selectableRow;

    public ListItemSelectableBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots from mapBindings: 0 is the root, 1 the title and 2 the radio button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemSelectableBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.selectableTitle = (TextView) bindings[1];
        this.selectableCheck = (RadioButton) bindings[2];
        selectableTitle.setTag(null);
        selectableCheck.setTag(null);
        selectableRow = root;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored: null or a SelectableItem is taken, and other types return
        // false.
        if (variable == null || variable instanceof SelectableItem) {
            setItem((SelectableItem) variable);
            return true;
        }
        return false;
    }

    public SelectableItem getItem() {
        return item;
    }

    public void setItem(SelectableItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        SelectableItem current = item;
        selectableTitle.setText(current == null ? null : current.getTitle());
        // A null item shows no title and an unchecked button.
        selectableCheck.setChecked(current != null && current.isSelected());
    }
}
