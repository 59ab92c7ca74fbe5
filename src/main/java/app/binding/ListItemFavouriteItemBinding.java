/*
 * Declares the views of a favourites row and leaves the drawing to a subclass. setVariable takes
 * null or a FavouriteItem under any variable id and hands it to the abstract setViewModel; other
 * types return false. The constructor keeps the icon and the three text views as public fields,
 * and the Space arguments are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import favourites.FavouriteItem;

/**
 * One favourites row (list_item_favourite_item): the icon, the label and the sub label, shown
 * either under the label or as secondary text. The spaces only lay the row out.
 */
public abstract class ListItemFavouriteItemBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView labelText;

    public final TextView subLabelText;

    public final TextView secondaryText;

    /**
     * Not assigned in this class; the setViewModel implementation decides whether the item is kept
     * here.
     */
    public FavouriteItem item;

    protected ListItemFavouriteItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Space bottomSpace, Space endSpace, ImageView iconImage, Space iconLabelSpace, TextView labelText,
            Space labelTextSpace, Space startSpace, TextView subLabelText, TextView secondaryText, Space topSpace) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.subLabelText = subLabelText;
        this.secondaryText = secondaryText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof FavouriteItem) {
            setViewModel((FavouriteItem) variable);
            return true;
        }
        return false;
    }

    /**
     * Implemented for each concrete binding; it receives the item that setVariable routed here,
     * which may be null.
     */
    public abstract void setViewModel(FavouriteItem item);
}
