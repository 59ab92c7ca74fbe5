/*
 * Binds one receipt line of a ride's details. setItem stores a HistoryReceiptItem and invalidates
 * the binding. executeBindings writes the item's title, note and price, and hides the note's view
 * when the note is null or empty. The constructor maps four slots (root at 0, title, note and
 * price at 1 to 3), clears all their tags and registers the binding on the root.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import app.historydetails.HistoryReceiptItem;

/** Binds list_item_history_receipt_details to its HistoryReceiptItem: title, the note when there is one, and price. */
public class ListItemHistoryReceiptDetailsBinding extends FlagBinding {

    public final TextView title;

    public final TextView detailsMessage;

    public final TextView price;

    protected HistoryReceiptItem item;

    public ListItemHistoryReceiptDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemHistoryReceiptDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        detailsMessage = (TextView) bindings[2];
        price = (TextView) bindings[3];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setItem(HistoryReceiptItem item) {
        this.item = item;
        invalidateAll();
    }

    public HistoryReceiptItem getItem() {
        return item;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For any variable id, null clears the line, a HistoryReceiptItem sets it, and any other
        // type returns false.
        if (variable == null || variable instanceof HistoryReceiptItem) {
            setItem((HistoryReceiptItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        HistoryReceiptItem row = item;
        String message = row == null ? null : row.getDetailsMessage();
        title.setText(row == null ? null : row.getTitle());
        detailsMessage.setText(message);
        // GONE, so a line with no note gives that view no space.
        detailsMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        price.setText(row == null ? null : row.getPrice());
    }
}
