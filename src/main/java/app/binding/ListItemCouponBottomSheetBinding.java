/*
 * Binds one coupon row. setItem, also reached through setVariable, stores the CouponItem and calls
 * changed(1L). executeBindings then copies the item's title, description and selected flag into
 * the three views. Before the first invalidateAll, the constructor maps the layout's views, clears
 * their tags and registers the binding on the root.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.limolabs.hamiltoncab.R;
import couponlist.CouponItem;

/** Binds list_item_coupon_bottom_sheet: the row (its root) shows the coupon and whether it is the one applied. */
public class ListItemCouponBottomSheetBinding extends FlagBinding {

    public final TextView couponTitle;

    public final TextView couponDescription;

    public final RadioButton couponCheck;

    private CouponItem item;

    public final View couponRow;

    public ListItemCouponBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's tagged views into four slots: 0 is the root, 1 the
        // title, 2 the description and 3 the radio button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemCouponBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.couponTitle = (TextView) bindings[1];
        this.couponDescription = (TextView) bindings[2];
        this.couponCheck = (RadioButton) bindings[3];
        couponTitle.setTag(null);
        couponDescription.setTag(null);
        couponCheck.setTag(null);
        couponRow = root;
        // Lets DataBindingUtil.getBinding(root) find this binding from the row view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored: null or any CouponItem is taken, and any other type returns
        // false so the caller knows the value was not used.
        if (variable == null || variable instanceof CouponItem) {
            setItem((CouponItem) variable);
            return true;
        }
        return false;
    }

    public CouponItem getItem() {
        return item;
    }

    public void setItem(CouponItem item) {
        this.item = item;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        CouponItem current = item;
        couponTitle.setText(current == null ? null : current.getTitle());
        couponDescription.setText(current == null ? null : current.getDescription());
        // A null item leaves both texts empty and the button unchecked.
        couponCheck.setChecked(current != null && current.isSelected());
    }
}
