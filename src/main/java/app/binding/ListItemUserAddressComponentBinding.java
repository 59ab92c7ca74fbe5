/*
 * Binds one favourite-address row. setItem stores a FavouriteAddressItem and calls changed(1L).
 * executeBindings draws the item's icon, writes its title and shows the subtitle line only when
 * the item has a subtitle. The constructor maps four slots (root at 0, icon, title and subtitle at
 * 1 to 3), clears the tags of the non-null slots and registers the binding on the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import com.belronex.booking.presentation.addresses.FavouriteAddressItem;

/** Binds list_item_user_address_component: a favourite row, its icon, title and address (hidden when it has none). */
public class ListItemUserAddressComponentBinding extends FlagBinding {

    public final ImageView listItemUserAddressComponentIcon;

    public final TextView listItemUserAddressComponentTitle;

    public final TextView listItemUserAddressComponentSubtitle;

    private FavouriteAddressItem item;

    public ListItemUserAddressComponentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemUserAddressComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        listItemUserAddressComponentIcon = (ImageView) bindings[1];
        listItemUserAddressComponentTitle = (TextView) bindings[2];
        listItemUserAddressComponentSubtitle = (TextView) bindings[3];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes null or a FavouriteAddressItem under any variable id; other types return false.
        if (variable == null || variable instanceof FavouriteAddressItem) {
            setItem((FavouriteAddressItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(FavouriteAddressItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        // A null item clears the icon and the title and, through the GONE below, hides the
        // subtitle.
        listItemUserAddressComponentIcon.setImageDrawable(item == null ? null : item.getIconDrawable());
        listItemUserAddressComponentTitle.setText(item == null ? null : item.getTitle());
        String subtitle = item == null ? null : item.getSubtitle();
        listItemUserAddressComponentSubtitle.setText(subtitle);
        // Only null hides the subtitle; an empty string keeps the line visible but blank, unlike
        // the TextUtils.isEmpty checks in the history rows.
        listItemUserAddressComponentSubtitle.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
    }
}
