package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;
import favourites.AddFavouriteViewModel;

/** The add-favourite flow's layout (activity_add_favourite_flow): the host of its screens, bound to its view model. */
public class ActivityAddFavouriteFlowBinding extends TaggedRootBinding {

    protected AddFavouriteViewModel viewModel;

    public ActivityAddFavouriteFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(AddFavouriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public AddFavouriteViewModel getViewModel() {
        return viewModel;
    }
}
