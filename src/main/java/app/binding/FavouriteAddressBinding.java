/*
 * Watches three LiveData of an AddressSearchViewModel and pushes their values into the toolbar,
 * the address view and the suggestions list. setViewModel marks bit 8 and asks for a rebind; a
 * change in a watched LiveData marks its slot's bit through FlagBinding.onFieldChange.
 * executeBindings takes the bits, re-registers all three LiveData in slots 0 to 2, and updates
 * only the views whose bits are set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.passengerapp.presentation.SearchItemView;
import com.limolabs.hamiltoncab.R;

import app.favourite.AddressSearchViewModel;

/**
 * Binds fragment_favourite_address to an AddressSearchViewModel: the toolbar's title (titleLive), the
 * chosen address's text (descriptionLive) and the suggestions list (suggestionItemsLive).
 */
public class FavouriteAddressBinding extends FlagBinding {

    public final Toolbar toolbar;

    public final SearchItemView fragmentFavouriteAddressAddress;

    public final RecyclerView suggestionsList;

    private AddressSearchViewModel viewModel;

    public FavouriteAddressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds four views: 1 is the toolbar, 2 the address view, 3 the list; index 0
        // only has its tag cleared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FavouriteAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed LiveData: titleLive (0), descriptionLive (1), suggestionItemsLive (2).
        super(bindingComponent, root, 3);
        toolbar = (Toolbar) bindings[1];
        fragmentFavouriteAddressAddress = (SearchItemView) bindings[2];
        suggestionsList = (RecyclerView) bindings[3];
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        // Every bit is set, so the first pass runs even before a model arrives and sets the
        // toolbar title to null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof AddressSearchViewModel) {
            setViewModel((AddressSearchViewModel) variable);
            return true;
        }
        return false;
    }

    public AddressSearchViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(AddressSearchViewModel viewModel) {
        this.viewModel = viewModel;
        // Values 1, 2 and 4 belong to the three LiveData slots, so the model takes the next free
        // bit, 8.
        changed(8L);
    }

    @Override
    protected void executeBindings() {
        long flags = takeFlags();
        AddressSearchViewModel model = viewModel;
        LiveData<String> title = model == null ? null : model.getTitleLive();
        LiveData<String> description = model == null ? null : model.getDescriptionLive();
        LiveData<?> suggestions = model == null ? null : model.getSuggestionItemsLive();
        // Each registration moves its slot to the current model's LiveData, or drops it when the
        // LiveData is null.
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, description);
        updateLiveDataRegistration(2, suggestions);
        // The title is set on its own change (1), a new model (8) or bit 16, which only
        // invalidateAll's all-ones mask sets; after setViewModel alone the flags are 8, so this
        // pass sets only the title.
        if ((flags & (1L | 8L | 16L)) != 0) {
            toolbar.setTitle(title == null ? null : title.getValue());
        }
        // A null description or null value leaves the address text as it was rather than clearing
        // it.
        if ((flags & 2L) != 0 && description != null && description.getValue() != null) {
            fragmentFavouriteAddressAddress.setText(description.getValue());
        }
        // The list gets no items here: the adapter already attached, if any, is only told to
        // redraw when the suggestions change.
        if ((flags & 4L) != 0 && suggestionsList.getAdapter() != null) {
            suggestionsList.getAdapter().notifyDataSetChanged();
        }
    }
}
