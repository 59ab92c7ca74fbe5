package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import couponflow.ManageCouponsFlowViewModel;

/** Binds activity_manage_coupons_flow: its tagged root hosts the flow; the layout shows nothing from the view model. */
public class ActivityManageCouponsFlowBinding extends databinding.ActivityManageCouponsFlowBinding {

    public ActivityManageCouponsFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(ManageCouponsFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof ManageCouponsFlowViewModel) {
            setViewModel((ManageCouponsFlowViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
