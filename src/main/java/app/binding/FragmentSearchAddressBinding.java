/*
 * Binds the address search screen to a SearchAddressViewModel, registering four LiveData sources
 * as ids 0 to 3 on each pass. The search field's hint and text, and the list, are written only
 * when their own bit is in the flags taken for the pass. That way a pass started by one source
 * leaves the others alone. The progress and the status, by contrast, are derived from viewState on
 * every pass.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.passengerapp.presentation.SearchItemView;
import com.limolabs.hamiltoncab.R;

import addresssearch.SearchAddressViewModel;

/**
 * Binds fragment_search_address to a SearchAddressViewModel: the field's hint (queryData) and the
 * chosen address's text (descriptionData), the suggestions list (suggestionsData) and the search
 * state (viewState: 1 unavailable, 2 searching, 3 nothing found).
 */
public class FragmentSearchAddressBinding extends FlagBinding {

    public final Toolbar toolbar;

    public final SearchItemView fragmentSearchAddressAddress;

    public final ProgressBar fragmentSearchAddressProgress;

    public final TextView fragmentSearchAddressStatus;

    public final RecyclerView recyclerView;

    private SearchAddressViewModel viewModel;

    public FragmentSearchAddressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 6 entries: the root and the five views assigned below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentSearchAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed LiveData: queryData (0), descriptionData (1), suggestionsData (2), viewState (3).
        super(bindingComponent, root, 4);
        ((View) bindings[0]).setTag(null);
        toolbar = (Toolbar) bindings[1];
        fragmentSearchAddressAddress = (SearchItemView) bindings[2];
        fragmentSearchAddressProgress = (ProgressBar) bindings[3];
        fragmentSearchAddressStatus = (TextView) bindings[4];
        recyclerView = (RecyclerView) bindings[5];
        // Clears the tags of the five views at 1 to 5 once they are stored in the fields above.
        for (int i = 1; i < 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof SearchAddressViewModel) {
            setViewModel((SearchAddressViewModel) variable);
            return true;
        }
        return false;
    }

    public SearchAddressViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SearchAddressViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 4 (16L) sits just above the four LiveData ids; executeBindings tests it to reset the
        // hint for a new model.
        changed(16L);
    }

    @Override
    protected void executeBindings() {
        long flags = takeFlags();
        SearchAddressViewModel model = viewModel;
        LiveData<String> query = model == null ? null : model.getQueryData();
        LiveData<String> description = model == null ? null : model.getDescriptionData();
        LiveData<?> suggestions = model == null ? null : model.getSuggestionsData();
        LiveData<Integer> state = model == null ? null : model.getViewState();
        updateLiveDataRegistration(0, query);
        updateLiveDataRegistration(1, description);
        updateLiveDataRegistration(2, suggestions);
        updateLiveDataRegistration(3, state);
        // Bits 0, 4 and 5: the hint is rewritten for a queryData change, for a new model, or for
        // bit 5.
        if ((flags & (1L | 16L | 32L)) != 0) {
            fragmentSearchAddressAddress.setHint(query == null ? null : query.getValue());
        }
        // Bit 1 only, and never with null, so a null description leaves whatever text the field
        // already holds.
        if ((flags & 2L) != 0 && description != null && description.getValue() != null) {
            fragmentSearchAddressAddress.setText(description.getValue());
        }
        // Bit 2 (suggestions) redraws every row of the adapter; the suggestions' value itself is
        // not read here.
        if ((flags & 4L) != 0 && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // A missing model, source or value counts as 0, which hides both the progress and the
        // status.
        int viewState = state == null || state.getValue() == null ? 0 : state.getValue();
        fragmentSearchAddressProgress.setVisibility(viewState == 2 ? View.VISIBLE : View.GONE);
        fragmentSearchAddressStatus.setVisibility(viewState == 1 || viewState == 3 ? View.VISIBLE : View.GONE);
        // Set on every pass, even while hidden: state 1 gives the unavailable label, and every
        // other state, 3 included, gives the no-results label.
        fragmentSearchAddressStatus.setText(viewState == 1 ? R.string.addresses_screen_label_unavailable : R.string.addresses_screen_label_no_results);
    }
}
