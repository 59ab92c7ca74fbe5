/*
 * Holds the views of one text custom field row, its label and its EditText, together with the
 * TextFieldItem bound to it. The constructor stores the two views and passes the component, root
 * and field count to FlagBinding. getItem returns the protected item field, which nothing here
 * assigns, so it stays null until a subclass sets it.
 */
package booking.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.customfield.TextFieldItem;

/** A text custom field: its label and the field. */
public abstract class ListItemCustomFieldTextBinding extends app.binding.FlagBinding {

    public final TextView customFieldLabel;

    public final EditText customFieldValue;

    protected TextFieldItem item;

    protected ListItemCustomFieldTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView customFieldLabel, EditText customFieldValue) {
        super(bindingComponent, root, localFieldCount);
        this.customFieldLabel = customFieldLabel;
        this.customFieldValue = customFieldValue;
    }

    public abstract void setItem(TextFieldItem item);

    public TextFieldItem getItem() {
        return item;
    }
}
