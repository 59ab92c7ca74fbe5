/*
 * Keeps a RecyclerView that is the layout's root view refreshed from the view model's items
 * LiveData. setViewModel stores the model and marks it changed, and executeBindings registers the
 * model's items and asks the adapter to redraw every row.
 */
package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.booking.presentation.favourites.components.UserAddressesComponentViewModel;
import com.limolabs.hamiltoncab.R;

import bindings.FavouritesComponentBinding;

/** Binds fragment_favourites_component: the list (its root) shows the view model's items as they change. */
public class FragmentFavouritesComponentBinding extends FavouritesComponentBinding {

    public FragmentFavouritesComponentBinding(DataBindingComponent bindingComponent, View root) {
        // The root is cast to RecyclerView, so the layout's top view must be the list itself; the
        // 1 matches the single LiveData slot, index 0, registered below.
        super(bindingComponent, root, 1, (RecyclerView) root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is never checked: any id is accepted when the value is null or a view model,
        // and null clears the model.
        if (variable == null || variable instanceof UserAddressesComponentViewModel) {
            setViewModel((UserAddressesComponentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserAddressesComponentViewModel viewModel) {
        this.viewModel = viewModel;
        changed(2L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        LiveData<?> items = viewModel == null ? null : viewModel.getItems();
        // Registering null, when there is no model, leaves no items observed from an earlier
        // model.
        updateLiveDataRegistration(0, items);
        if (recyclerView.getAdapter() != null) {
            // Only the fact of a change reaches this binding, not which rows changed, so the whole
            // list is redrawn; with no adapter set yet nothing happens.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
