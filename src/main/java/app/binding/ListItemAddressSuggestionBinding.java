/*
 * Shows one address suggestion in a list row. setItem stores the SuggestionItem and flags a
 * change, and executeBindings writes the item's text into the row's text view, or clears it when
 * the item is null. Nothing is observed, so a changed item needs another setItem before it reaches
 * the screen.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import autocomplete.SuggestionItem;

/** Binds list_item_address_suggestion: the suggested address's text. */
public class ListItemAddressSuggestionBinding extends FlagBinding {

    public final TextView listItemAddressSuggestionText;

    private SuggestionItem item;

    public ListItemAddressSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two tagged views: the row's root at 0 and the text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListItemAddressSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because the item is a plain value and not LiveData.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        listItemAddressSuggestionText = (TextView) bindings[1];
        listItemAddressSuggestionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored, and null clears the item; any other type is refused with
        // false.
        if (variable == null || variable instanceof SuggestionItem) {
            setItem((SuggestionItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(SuggestionItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        // The text is the only bound property; a null item gives an empty row.
        listItemAddressSuggestionText.setText(item == null ? null : item.getText());
    }
}
