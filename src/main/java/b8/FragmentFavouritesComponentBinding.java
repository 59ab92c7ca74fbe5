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

    // Bit 0: items changed, bit 1: view model set, bit 2: all.
    private long dirtyFlags = -1L;

    public FragmentFavouritesComponentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (RecyclerView) root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof UserAddressesComponentViewModel) {
            setViewModel((UserAddressesComponentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserAddressesComponentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        LiveData<?> items = viewModel == null ? null : viewModel.getItems();
        updateLiveDataRegistration(0, items);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
