package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import couponflow.ManageCouponsFlowViewModel;

/** The coupon flow's layout (activity_manage_coupons_flow): the host of its screens, bound to its view model. */
public abstract class ActivityManageCouponsFlowBinding extends app.binding.TaggedRootBinding {

    protected ManageCouponsFlowViewModel viewModel;

    protected ActivityManageCouponsFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public abstract void setViewModel(ManageCouponsFlowViewModel viewModel);

    public ManageCouponsFlowViewModel getViewModel() {
        return viewModel;
    }
}
