package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import autocomplete.SuggestionItem;

/** Binds list_item_address_suggestion: the suggested address's text. */
public class ListItemAddressSuggestionBinding extends ViewDataBinding {

    private long dirtyFlags = -1L;

    public final TextView listItemAddressSuggestionText;

    private SuggestionItem item;

    public ListItemAddressSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListItemAddressSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        listItemAddressSuggestionText = (TextView) bindings[1];
        listItemAddressSuggestionText.setTag(null);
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
        if (variable == null || variable instanceof SuggestionItem) {
            setItem((SuggestionItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(SuggestionItem item) {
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
        listItemAddressSuggestionText.setText(item == null ? null : item.getText());
    }
}
