package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import autocomplete.SectionHeaderItem;

/** Binds list_item_address_suggestion_section_header: the section's title (its root). */
public class ListItemAddressSuggestionSectionHeaderBinding extends ViewDataBinding {

    private long dirtyFlags = -1L;

    public final TextView listItemAddressSuggestionSectionHeaderTitle;

    private SectionHeaderItem item;

    public ListItemAddressSuggestionSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        listItemAddressSuggestionSectionHeaderTitle = (TextView) root;
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof SectionHeaderItem) {
            setItem((SectionHeaderItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(SectionHeaderItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        listItemAddressSuggestionSectionHeaderTitle.setText(item == null ? null : item.getTitle());
    }
}
