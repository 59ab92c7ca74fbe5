/*
 * Binds one select field in a list. executeBindings shows the item's label and current value, and
 * a pick from the dropdown writes the chosen option back into the same item. Both directions read
 * the item field, so rebinding the row to another item redirects picks without new listeners.
 */
package b8;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.customfield.SelectFieldItem;
import com.limolabs.hamiltoncab.R;

/** Binds list_item_custom_field_select: label and picked option from the item; a pick goes back to the item. */
public class ListItemCustomFieldSelectBinding extends booking.binding.ListItemCustomFieldSelectBinding {

    public ListItemCustomFieldSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemCustomFieldSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData slots; bindings[1] is the label and bindings[2] the dropdown.
        super(bindingComponent, root, 0, (TextView) bindings[1], (AutoCompleteTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        customFieldLabel.setTag(null);
        dropdown.setTag(null);
        dropdown.setOnItemClickListener((parent, view, position, id) -> {
            SelectFieldItem current = item;
            if (current != null) {
                // The item is read at click time; String.valueOf turns a null option into the text
                // "null", and a pick made while no item is set is dropped.
                current.setValue(String.valueOf(parent.getItemAtPosition(position)));
            }
        });
        // Tapping the field opens the whole option list without any typing.
        dropdown.setOnClickListener(view -> dropdown.showDropDown());
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof SelectFieldItem) {
            setItem((SelectFieldItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(SelectFieldItem item) {
        this.item = item;
        // With no LiveData slots, 1L is the lowest bit, given to the item.
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        SelectFieldItem current = item;
        customFieldLabel.setText(current == null ? null : current.getLabel());
        // Passing false sets the text without filtering, so showing the stored value does not pop
        // the dropdown open.
        dropdown.setText(current == null ? null : current.getValue(), false);
    }
}
