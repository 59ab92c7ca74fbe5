package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import favourites.ManageFavouritesFlowViewModel;

/** The manage-favourites flow's layout (activity_manage_favourites_flow): the host of its screens, bound to its view model. */
public abstract class ActivityManageFavouritesFlowBinding extends app.binding.TaggedRootBinding {

    protected ManageFavouritesFlowViewModel viewModel;

    protected ActivityManageFavouritesFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public abstract void setViewModel(ManageFavouritesFlowViewModel viewModel);

    public ManageFavouritesFlowViewModel getViewModel() {
        return viewModel;
    }
}
