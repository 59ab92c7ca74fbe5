/*
 * Links a coupon bottom sheet's RecyclerView to the view model's coupons LiveData, so each new
 * coupon result redraws the list. setViewModel marks the change, and executeBindings registers the
 * LiveData and notifies the adapter.
 */
package b8;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import bindings.OfferCouponListBinding;
import com.limolabs.hamiltoncab.R;
import coupon.CouponListViewModel;
import couponlist.CouponItem;
import java.util.List;
import results.DataResult;

/** Binds fragment_offer_coupon_list_bottom_sheet: the list shows the coupons again whenever a load ends. */
public class FragmentOfferCouponListBottomSheetBinding extends OfferCouponListBinding {

    public FragmentOfferCouponListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentOfferCouponListBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the coupon list and index 0 is the root; the 1 is the coupons LiveData's
        // single slot.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        recyclerView.setTag(null);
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
        changed(2L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        CouponListViewModel model = viewModel;
        // The DataResult inside is never read here, so every new value, whatever its outcome,
        // leads to the same full redraw.
        MutableLiveData<DataResult<List<CouponItem>>> coupons = model == null ? null : model.getCoupons();
        updateLiveDataRegistration(0, coupons);
        // With no adapter attached the change is ignored; an adapter set later must read the
        // current coupons itself.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
