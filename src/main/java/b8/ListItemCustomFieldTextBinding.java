/*
 * Binds a custom text field row both ways: each bind copies the item's label and value into the
 * two views, and every edit of the value field is written back into whichever item is bound at
 * that moment. The constructor maps the views, adds the watcher, registers the binding on the root
 * and asks for a first bind. setItem or setVariable then swap the item.
 */
package b8;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.customfield.TextFieldItem;
import com.limolabs.hamiltoncab.R;
import app.util.TextWatcherAdapter;

/** Binds list_item_custom_field_text: label and value from the item; what is typed goes back to the item. */
public class ListItemCustomFieldTextBinding extends booking.binding.ListItemCustomFieldTextBinding {

    /**
     * Runs on every text change, including one made by a bind, so a bind writes the item's own
     * value back to it; with no item bound, an edit is dropped.
     */
    private final TextWatcherAdapter valueWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            TextFieldItem current = item;
            if (current != null) {
                current.setValue(s == null ? null : s.toString());
            }
        }
    };

    public ListItemCustomFieldTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemCustomFieldTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[2]);
        ((View) bindings[0]).setTag(null);
        customFieldLabel.setTag(null);
        customFieldValue.setTag(null);
        customFieldValue.addTextChangedListener(valueWatcher);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof TextFieldItem) {
            setItem((TextFieldItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(TextFieldItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        TextFieldItem current = item;
        customFieldLabel.setText(current == null ? null : current.getLabel());
        // The adapter skips setText when the field already holds equal text, so a value the
        // watcher just stored does not reset the cursor while the user types.
        TextViewBindingAdapter.setText(customFieldValue, current == null ? null : current.getValue());
    }
}
