/*
 * Shows a section header in the suggestion list. The root view is itself the title TextView.
 * setItem stores the SectionHeaderItem and flags a change, and executeBindings copies the item's
 * title into the view, clearing it for a null item.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import autocomplete.SectionHeaderItem;

/** Binds list_item_address_suggestion_section_header: the section's title (its root). */
public class ListItemAddressSuggestionSectionHeaderBinding extends FlagBinding {

    public final TextView listItemAddressSuggestionSectionHeaderTitle;

    private SectionHeaderItem item;

    public ListItemAddressSuggestionSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a TextView; any other root makes this cast throw a
        // ClassCastException.
        listItemAddressSuggestionSectionHeaderTitle = (TextView) root;
        // The plain tag is cleared and the binding is stored under R.id.dataBinding, so the row's
        // view leads back to this binding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored; null clears the item and returns true.
        if (variable == null || variable instanceof SectionHeaderItem) {
            setItem((SectionHeaderItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(SectionHeaderItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        listItemAddressSuggestionSectionHeaderTitle.setText(item == null ? null : item.getTitle());
    }
}
