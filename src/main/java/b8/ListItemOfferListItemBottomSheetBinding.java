/*
 * Binds one offer row of the bottom sheet one way: each bind writes the item's name and
 * description into two text views and checks the radio button when the item is selected. The
 * constructor maps the three views from the layout's binding tags, keeps the root as the
 * container, registers itself on the root and asks for a first bind.
 */
package b8;

import app.binding.FlagBinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.offers.model.OfferItem;
import com.limolabs.hamiltoncab.R;

/** Binds list_item_offer_list_item_bottom_sheet: the row (its root) shows the offer and whether it is the one picked. */
public class ListItemOfferListItemBottomSheetBinding extends FlagBinding {

    public final TextView offerName;

    public final TextView offerDescription;

    public final RadioButton offerCheck;

    private OfferItem item;

    public final View offerContainer;

    public ListItemOfferListItemBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemOfferListItemBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.offerName = (TextView) bindings[1];
        this.offerDescription = (TextView) bindings[2];
        this.offerCheck = (RadioButton) bindings[3];
        offerName.setTag(null);
        offerDescription.setTag(null);
        offerCheck.setTag(null);
        offerContainer = root;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked; null clears the item, and anything that is not an OfferItem
        // is refused with false.
        if (variable == null || variable instanceof OfferItem) {
            setItem((OfferItem) variable);
            return true;
        }
        return false;
    }

    public OfferItem getItem() {
        return item;
    }

    public void setItem(OfferItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        OfferItem current = item;
        offerName.setText(current == null ? null : current.getName());
        offerDescription.setText(current == null ? null : current.getDescription());
        // Nothing here writes a tap on the radio button back to the item, and each bind sets the
        // check again from isSelected, false when there is no item.
        offerCheck.setChecked(current != null && current.isSelected());
    }
}
