/*
 * Holds the views of one dropdown custom field row, its label and the dropdown, together with the
 * SelectFieldItem bound to it. The constructor stores the two views and passes the component, root
 * and field count up to FlagBinding. getItem returns the protected item field, which nothing here
 * assigns, so it stays null until a subclass sets it.
 */
package booking.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.customfield.SelectFieldItem;

/** A dropdown custom field: its label and the dropdown. */
public abstract class ListItemCustomFieldSelectBinding extends app.binding.FlagBinding {

    public final TextView customFieldLabel;

    public final AutoCompleteTextView dropdown;

    protected SelectFieldItem item;

    protected ListItemCustomFieldSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView customFieldLabel, AutoCompleteTextView dropdown) {
        super(bindingComponent, root, localFieldCount);
        this.customFieldLabel = customFieldLabel;
        this.dropdown = dropdown;
    }

    /**
     * Abstract, so how the item reaches the label and dropdown is left to the subclass.
     */
    public abstract void setItem(SelectFieldItem item);

    public SelectFieldItem getItem() {
        return item;
    }
}
