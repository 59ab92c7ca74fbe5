/*
 * Holds the saved-addresses list view for subclasses, which receive it through the constructor and
 * implement setViewModel; the view model sits in a protected field.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.booking.presentation.favourites.components.UserAddressesComponentViewModel;

/** The saved-addresses component: its list. */
public abstract class FavouritesComponentBinding extends app.binding.FlagBinding {

    public final RecyclerView recyclerView;

    protected UserAddressesComponentViewModel viewModel;

    protected FavouritesComponentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(UserAddressesComponentViewModel viewModel);

    /**
     * Returns the protected field as is, null until a subclass has set it.
     */
    public UserAddressesComponentViewModel getViewModel() {
        return viewModel;
    }
}
