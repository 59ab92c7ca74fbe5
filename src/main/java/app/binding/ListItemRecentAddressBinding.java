/*
 * Binds one recent-address row. setItem stores a RecentAddressItem and calls changed(1L).
 * executeBindings writes the address text, or clears it when the item is null. The favourite
 * ImageButton is mapped and exposed as a field, but executeBindings gives it no data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import com.belronex.booking.presentation.addresses.RecentAddressItem;

/** Binds list_item_recent_address: a recent address and its button that saves it as a favourite. */
public class ListItemRecentAddressBinding extends FlagBinding {

    public final TextView listItemRecentAddressText;

    public final ImageButton listItemRecentAddressFavourite;

    private RecentAddressItem item;

    public ListItemRecentAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the address text and 2 the favourite button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemRecentAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        listItemRecentAddressText = (TextView) bindings[1];
        listItemRecentAddressFavourite = (ImageButton) bindings[2];
        for (Object view : bindings) {
            // Skips null slots, so setTag is called only on views that mapBindings found.
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null or a RecentAddressItem under any variable id is taken; other types return false.
        if (variable == null || variable instanceof RecentAddressItem) {
            setItem((RecentAddressItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(RecentAddressItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        listItemRecentAddressText.setText(item == null ? null : item.getAddress());
    }
}
