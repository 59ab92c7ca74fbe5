/*
 * Binds one fleet row of the offer list one way: each bind copies the item's name, ETA and price
 * into three text views and marks the row selected when the item is selected. The constructor maps
 * the three views from the layout's binding tags, keeps the root as the row, registers itself on
 * the root and asks for a first bind; setItem or setVariable replace the item.
 */
package b8;

import app.binding.FlagBinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.limolabs.hamiltoncab.R;
import offer.OfferViewModel.FleetItem;

/** Binds list_item_offer_list: the row (its root) shows a fleet's offer, its pickup time and price, marked when it is the one chosen. */
public class ListItemOfferListBinding extends FlagBinding {

    public final TextView offerRowName;

    public final TextView offerRowEta;

    public final TextView offerRowPrice;

    private FleetItem item;

    public final View offerRow;

    public ListItemOfferListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemOfferListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.offerRowName = (TextView) bindings[1];
        this.offerRowEta = (TextView) bindings[2];
        this.offerRowPrice = (TextView) bindings[3];
        offerRowName.setTag(null);
        offerRowEta.setTag(null);
        offerRowPrice.setTag(null);
        offerRow = root;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored: any variable that is null or a FleetItem becomes the item and
        // returns true, and any other type returns false so the caller knows it was not taken.
        if (variable == null || variable instanceof FleetItem) {
            setItem((FleetItem) variable);
            return true;
        }
        return false;
    }

    public FleetItem getItem() {
        return item;
    }

    public void setItem(FleetItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        FleetItem current = item;
        offerRowName.setText(current == null ? null : current.getName());
        offerRowEta.setText(current == null ? null : current.getEta());
        offerRowPrice.setText(current == null ? null : current.getPrice());
        // Selection is kept on the root view's selected state, so a null item leaves the row
        // unselected.
        offerRow.setSelected(current != null && current.isSelected());
    }
}
