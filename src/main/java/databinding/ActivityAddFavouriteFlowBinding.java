package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;
import favourites.AddFavouriteFlowViewModel;

/** The add-favourite flow's layout (activity_add_favourite_flow): the host of its screens, bound to its view model. */
public class ActivityAddFavouriteFlowBinding extends TaggedRootBinding {

    protected AddFavouriteFlowViewModel viewModel;

    public ActivityAddFavouriteFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(AddFavouriteFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public AddFavouriteFlowViewModel getViewModel() {
        return viewModel;
    }
}
