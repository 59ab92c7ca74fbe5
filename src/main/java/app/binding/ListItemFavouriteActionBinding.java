/*
 * Binds one favourites action row. setItem, or setVariable, stores a FavouriteActionItem and calls
 * changed(1L). executeBindings then puts the item's icon drawable and label into the ImageView and
 * TextView, and clears both when the item is null. The constructor maps three slots (root at 0,
 * icon at 1, label at 2) and clears their tags before setRootTag and the first invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import favourites.FavouriteActionItem;

/** Binding for list_item_favourite_action: one action row of the favourites list, its icon and label. */
public class ListItemFavouriteActionBinding extends FlagBinding {

    public final ImageView iconImage;

    public final TextView labelText;

    private FavouriteActionItem item;

    public ListItemFavouriteActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemFavouriteActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        iconImage = (ImageView) bindings[1];
        labelText = (TextView) bindings[2];
        root.setTag(null);
        iconImage.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FavouriteActionItem getItem() {
        return item;
    }

    public void setItem(FavouriteActionItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts null or a FavouriteActionItem under any variable id; other types return false.
        if (variable == null || variable instanceof FavouriteActionItem) {
            setItem((FavouriteActionItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        FavouriteActionItem current = item;
        iconImage.setImageDrawable(current != null ? current.getIcon() : null);
        // TextViewBindingAdapter.setText returns without touching the view when the new label
        // equals the one already shown, so re-binding the same item does not reset the text.
        TextViewBindingAdapter.setText(labelText, current != null ? current.getLabel() : null);
    }
}
