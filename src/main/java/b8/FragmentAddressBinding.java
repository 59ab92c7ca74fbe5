/*
 * Holds the route editor's toolbar, its two address fields and the suggestions list, and keeps
 * that list in step with the view model. setViewModel stores the model and raises flag 2. Each
 * bind pass re-registers the model's suggestion rows at observed slot 0. It tags the two fields
 * with their AddressFieldType only on passes carrying flag 4, and asks the list's adapter to
 * redraw only on passes carrying flag 1. The rows themselves never reach the adapter here; it is
 * only notified.
 */
package b8;

import app.binding.FlagBinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.core.presentation.AddressFieldType;
import com.belronex.passengerapp.presentation.SearchItemView;
import com.limolabs.hamiltoncab.R;

import app.address.AddressViewModel;

/**
 * Binds fragment_address, the route editor: the toolbar with its OK item, the route planner's
 * pickup and destination fields (each tagged with its AddressFieldType) and the suggestions list,
 * which follows the view model's suggestion rows.
 */
public class FragmentAddressBinding extends FlagBinding {

    /** The route's two fields. */
    public static final class RoutePlanner {
        public final SearchItemView pickupAddress;

        public final SearchItemView destinationAddress;

        RoutePlanner(SearchItemView pickupAddress, SearchItemView destinationAddress) {
            this.pickupAddress = pickupAddress;
            this.destinationAddress = destinationAddress;
        }
    }

    public final Toolbar topAppBar;

    public final RoutePlanner routePlanner;

    public final RecyclerView suggestions;

    private AddressViewModel viewModel;

    public FragmentAddressBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is given, so all five slots come from the layout's binding tags, with the
        // root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the suggestion rows.
        super(bindingComponent, root, 1);
        topAppBar = (Toolbar) bindings[1];
        routePlanner = new RoutePlanner((SearchItemView) bindings[2], (SearchItemView) bindings[3]);
        suggestions = (RecyclerView) bindings[4];
        // Clears the binding tags of the root and all four mapped views.
        for (int i = 0; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        // Requests an initial pass even before any view model is set; with a null model that pass
        // drops the registration at slot 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null value is accepted and stored, which clears the model; only values of other types
        // return false.
        if (variable == null || variable instanceof AddressViewModel) {
            setViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }

    public AddressViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(AddressViewModel viewModel) {
        this.viewModel = viewModel;
        changed(2L);
    }

    @Override
    protected void executeBindings() {
        long flags = takeFlags();
        // With no model, the rows are null and the registration at slot 0 is removed.
        LiveData<?> rows = viewModel == null ? null : viewModel.getSuggestionItemsLiveData();
        updateLiveDataRegistration(0, rows);
        // Only passes carrying flag 4 tag the fields, so a pass raised by setViewModel alone (flag
        // 2) leaves the existing tags in place.
        if ((flags & 4L) != 0) {
            routePlanner.pickupAddress.setTag(AddressFieldType.PICKUP);
            routePlanner.destinationAddress.setTag(AddressFieldType.DESTINATION);
        }
        // Redraws only when flag 1 is set and an adapter is attached; without an adapter the pass
        // skips the list.
        if ((flags & 1L) != 0 && suggestions.getAdapter() != null) {
            suggestions.getAdapter().notifyDataSetChanged();
        }
    }
}
