/*
 * Fills a favourites list row from a FavouriteItem: the icon, the label, and the sub-label text,
 * which shows in one of two text views depending on hasSubLabel. setViewModel stores the item and
 * sets bit 1, invalidateAll sets bit 2, and executeBindings rewrites every bound view when either
 * bit is set. The item's fields are read once per pass and nothing in the item is observed, so
 * later changes to it show only after another setViewModel or invalidateAll.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.limolabs.hamiltoncab.R;

import favourites.FavouriteItem;

public class ListItemFavouriteBinding extends ListItemFavouriteItemBinding {

    /**
     * Slots 5 to 10 hold the spacing views, found by id and passed to the base class.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.list_item_favourite_item_top_space, 5);
        viewsWithIds.put(R.id.list_item_favourite_item_bottom_space, 6);
        viewsWithIds.put(R.id.list_item_favourite_item_start_space, 7);
        viewsWithIds.put(R.id.list_item_favourite_item_end_space, 8);
        viewsWithIds.put(R.id.list_item_favourite_item_icon_label_space, 9);
        viewsWithIds.put(R.id.list_item_favourite_item_label_text_space, 10);
    }

    public ListItemFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0, the four bound views at 1 to 4 and the six spaces at 5 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    // Receives the views mapped once from the layout so they can be handed to the base constructor.
    private ListItemFavouriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable slots, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (Space) bindings[6], (Space) bindings[8], (ImageView) bindings[1], (Space) bindings[9], (TextView) bindings[2], (Space) bindings[10], (Space) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (Space) bindings[5]);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.subLabelText.setTag(null);
        this.secondaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the mask 3 used in executeBindings, so every view is rewritten
            // on the next pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(FavouriteItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        Drawable favouriteItemIconData = null;
        Boolean itemHasSubLabel = null;
        int itemHasSubLabelValueSecondaryTextVisible = 0;
        int itemHasSubLabelValueSubLabelTextVisible = 0;
        String favouriteItemLabelData = null;
        String favouriteItemSubLabelData = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavouriteItem item = this.item;
        if ((j & 3L) != 0L) {
            if (item != null) {
                favouriteItemLabelData = item.label;
                favouriteItemSubLabelData = item.subLabel;
                favouriteItemIconData = item.icon;
                itemHasSubLabel = item.hasSubLabel;
            }
            // safeUnbox turns a null hasSubLabel, including the one left by a null item, into
            // false.
            boolean itemHasSubLabelValue = ViewDataBinding.safeUnbox(itemHasSubLabel);
            if ((j & 3L) != 0L) {
                j |= itemHasSubLabelValue ? 8L : 4L;
            }
            if ((j & 3L) != 0L) {
                j |= itemHasSubLabelValue ? 32L : 16L;
            }
            // The two visibilities are opposite: hasSubLabel true gives subLabelText 0
            // (View.VISIBLE) and secondaryText 8 (View.GONE); false or null gives the reverse.
            itemHasSubLabelValueSecondaryTextVisible = itemHasSubLabelValue ? 8 : 0;
            itemHasSubLabelValueSubLabelTextVisible = itemHasSubLabelValue ? 0 : 8;
        }
        if ((j & 3L) != 0L) {
            this.iconImage.setImageDrawable(favouriteItemIconData);
            TextViewBindingAdapter.setText(this.labelText, favouriteItemLabelData);
            TextViewBindingAdapter.setText(this.subLabelText, favouriteItemSubLabelData);
            this.subLabelText.setVisibility(itemHasSubLabelValueSubLabelTextVisible);
            // secondaryText gets the same sub-label string as subLabelText, and only the
            // visibilities computed above decide which one appears.
            TextViewBindingAdapter.setText(this.secondaryText, favouriteItemSubLabelData);
            this.secondaryText.setVisibility(itemHasSubLabelValueSecondaryTextVisible);
        }
    }
}
