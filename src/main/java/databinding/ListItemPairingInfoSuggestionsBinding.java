/*
 * Binds one suggestion row's code text to a PairingInfoItem, which arrives through setItem or
 * through the generic setVariable.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import bindingutil.ViewModelBinding;
import pairing.PairingInfoItem;

/** A suggested pairing code's row. */
public abstract class ListItemPairingInfoSuggestionsBinding extends ViewModelBinding {

    public final TextView suggestionCode;

    protected PairingInfoItem item;

    protected ListItemPairingInfoSuggestionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView suggestionCode) {
        super(bindingComponent, root, localFieldCount);
        this.suggestionCode = suggestionCode;
    }

    /**
     * Ignores variableId: null or a PairingInfoItem becomes the item and returns true, while any
     * other type returns false and leaves the item unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof PairingInfoItem) {
            setItem((PairingInfoItem) variable);
            return true;
        }
        return false;
    }

    /**
     * Null clears the item; invalidateAll() then marks every binding for another pass.
     */
    public void setItem(PairingInfoItem item) {
        this.item = item;
        invalidateAll();
    }

    public PairingInfoItem getItem() {
        return item;
    }
}
