/*
 * Connects the coupon screen to a CouponListViewModel in both directions. The constructor wires
 * the input's text watcher, which writes each edit into couponCode, and its editor action, which
 * calls addCoupon. executeBindings reads couponCode, hasInput and userCoupons, observes them as
 * local fields 0 to 2, writes the code back into the input, shows the clear button only when
 * hasInput is true and hands a non-null coupon list to the CouponListAdapter. Both listeners read
 * the viewModel field when the event fires, so they follow later setViewModel calls.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.limolabs.hamiltoncab.R;

import java.util.List;

import coupon.CouponListViewModel;
import couponlist.CouponItem;
import couponlist.CouponListAdapter;

/**
 * Binds fragment_user_coupon_list to the CouponListViewModel: the code field both ways with
 * couponCode (its done key adds the code), the clear button shown while a code is typed (hasInput), the account's coupons
 * (userCoupons) handed to the list's adapter.
 */
public class FragmentUserCouponListBinding extends databinding.FragmentUserCouponListBinding {

    public FragmentUserCouponListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five tagged views: the root at 0, then the toolbar, code input,
        // clear button and coupon list at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentUserCouponListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (Toolbar) bindings[1], (EditText) bindings[2], (View) bindings[3],
                (RecyclerView) bindings[4]);
        // Clears the plain tag of all five mapped views, the root included.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // After each edit, the typed text goes into couponCode. executeBindings writes couponCode
        // back into this field, but TextViewBindingAdapter.setText skips text equal to what is
        // already shown, so the round trip stops after one pass.
        TextViewBindingAdapter.setTextWatcher(fragmentUserCouponListInput, null, null, editable -> {
            CouponListViewModel model = viewModel;
            if (model != null) {
                model.getCouponCode().setValue(editable.toString());
            }
        }, null);
        // Every editor action calls addCoupon, not only the done key. Returning true consumes the
        // event even when no model is set.
        fragmentUserCouponListInput.setOnEditorActionListener((view, action, event) -> {
            if (viewModel != null) viewModel.addCoupon();
            return true;
        });
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof CouponListViewModel) {
            setViewModel((CouponListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CouponListViewModel viewModel) {
        this.viewModel = viewModel;
        changed(8L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        CouponListViewModel model = viewModel;
        MutableLiveData<String> code = model == null ? null : model.getCouponCode();
        LiveData<Boolean> hasInput = model == null ? null : model.hasInput;
        LiveData<List<CouponItem>> coupons = model == null ? null : model.getUserCoupons();
        // Local field ids 0 to 2 match the count of 3 given to the super constructor; passing null
        // for an id drops that id's previous registration.
        updateLiveDataRegistration(0, code);
        updateLiveDataRegistration(1, hasInput);
        updateLiveDataRegistration(2, coupons);
        TextViewBindingAdapter.setText(fragmentUserCouponListInput, code == null ? null : code.getValue());
        // The button is visible only when hasInput holds TRUE; a null model, a null value or false
        // all give GONE.
        clearButton.setVisibility(hasInput != null && Boolean.TRUE.equals(hasInput.getValue()) ? View.VISIBLE : View.GONE);
        // Nothing is submitted while the list value is null or the adapter is not a
        // CouponListAdapter, so the adapter keeps its previous items. For example, setting a null
        // model leaves the old coupons on screen.
        if (coupons != null && coupons.getValue() != null && couponList.getAdapter() instanceof CouponListAdapter) {
            ((CouponListAdapter) couponList.getAdapter()).submit(coupons.getValue());
        }
    }
}
