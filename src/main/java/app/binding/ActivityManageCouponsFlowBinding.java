/*
 * Binds the manage-coupons flow's activity layout and holds the ManageCouponsFlowViewModel it is
 * given.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import couponflow.ManageCouponsFlowViewModel;

/** Binds activity_manage_coupons_flow: its tagged root hosts the flow; the layout shows nothing from the view model. */
public class ActivityManageCouponsFlowBinding extends databinding.ActivityManageCouponsFlowBinding {

    public ActivityManageCouponsFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setViewModel(ManageCouponsFlowViewModel viewModel) {
        // The model is only stored. No dirty bit is raised, so setting it starts no rebinding.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id works. Null or a ManageCouponsFlowViewModel is taken, and any other type
        // returns false.
        if (variable == null || variable instanceof ManageCouponsFlowViewModel) {
            setViewModel((ManageCouponsFlowViewModel) variable);
            return true;
        }
        return false;
    }
}
