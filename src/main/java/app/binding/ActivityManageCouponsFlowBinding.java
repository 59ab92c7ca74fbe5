package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_manage_coupons_flow: its tagged root. */
public class ActivityManageCouponsFlowBinding extends TaggedRootBinding {

    public ActivityManageCouponsFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
