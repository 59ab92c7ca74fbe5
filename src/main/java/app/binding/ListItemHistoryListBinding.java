/*
 * Binds one ride-history row. setItem stores a HistoryListItem and invalidates the whole binding.
 * executeBindings copies the item's texts into five TextViews, hides the status line when it is
 * empty, paints the colour mark from a colour string and dims archived rows. The constructor maps
 * seven slots (root at 0, the six views at 1 to 6), clears every tag and registers the binding on
 * the root.
 */
package app.binding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import history.HistoryListItem;

/**
 * Binds list_item_history_list to its HistoryListItem: date, reference, pickup and drop-off, the status of a ride
 * under way, and the ride's colour mark.
 */
public class ListItemHistoryListBinding extends FlagBinding {

    public final TextView title;

    public final TextView citation;

    public final TextView pickupLocation;

    public final TextView dropoffLocation;

    public final TextView progress;

    public final View rideColor;

    protected HistoryListItem item;

    public ListItemHistoryListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ListItemHistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        citation = (TextView) bindings[2];
        pickupLocation = (TextView) bindings[3];
        dropoffLocation = (TextView) bindings[4];
        progress = (TextView) bindings[5];
        rideColor = (View) bindings[6];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Lets DataBindingUtil.getBinding(root) find this binding from the row view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setItem(HistoryListItem item) {
        this.item = item;
        invalidateAll();
    }

    public HistoryListItem getItem() {
        return item;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof HistoryListItem) {
            setItem((HistoryListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        HistoryListItem row = item;
        title.setText(row == null ? null : row.getTitle());
        citation.setText(row == null ? null : row.getCitation());
        pickupLocation.setText(row == null ? null : row.getPickupLocation());
        dropoffLocation.setText(row == null ? null : row.getDropoffLocation());
        String status = row == null ? null : row.getProgressViewModel();
        progress.setText(status);
        // GONE rather than INVISIBLE, so a row with no status (null or "") gives the line no space
        // at all.
        progress.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
        String color = row == null ? null : row.getRideColor();
        // INVISIBLE keeps the mark's space in the layout even when the item has no colour.
        rideColor.setVisibility(TextUtils.isEmpty(color) ? View.INVISIBLE : View.VISIBLE);
        if (!TextUtils.isEmpty(color)) {
            // The string must be in a form Color.parseColor reads, such as "#RRGGBB";
            // Color.parseColor throws IllegalArgumentException for any other string.
            rideColor.setBackgroundColor(Color.parseColor(color));
        }
        // Archived rows are drawn at 70% opacity; a null item or a ride that is not archived gets
        // full opacity.
        getRoot().setAlpha(row != null && row.isArchived() ? 0.7f : 1f);
    }
}
