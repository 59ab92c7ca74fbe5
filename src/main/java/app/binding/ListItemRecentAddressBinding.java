package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import com.belronex.booking.presentation.addresses.RecentAddressItem;

/** Binds list_item_recent_address: a recent address and its button that saves it as a favourite. */
public class ListItemRecentAddressBinding extends ViewDataBinding {

    private long dirtyFlags = -1L;

    public final TextView listItemRecentAddressText;

    public final ImageButton listItemRecentAddressFavourite;


    private RecentAddressItem item;

    public ListItemRecentAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemRecentAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        listItemRecentAddressText = (TextView) bindings[1];
        listItemRecentAddressFavourite = (ImageButton) bindings[2];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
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
        if (variable == null || variable instanceof RecentAddressItem) {
            setItem((RecentAddressItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(RecentAddressItem item) {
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
        listItemRecentAddressText.setText(item == null ? null : item.getAddress());
    }
}
