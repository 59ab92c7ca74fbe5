/*
 * Watches the list view model's optionsData and tells the RecyclerView's adapter to redraw when it
 * changes; the rows come from that adapter, not from this binding. setViewModel marks every bit,
 * and a change in optionsData marks bit 1 through slot 0. In both cases executeBindings
 * re-registers the LiveData and notifies the adapter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.limolabs.hamiltoncab.R;

import app.cancellationreason.CancellationReasonListBinding;
import app.cancellationreason.CancellationReasonListViewModel;

/** Binds fragment_cancellation_reason_list_bottom_sheet: the list shows the rows again whenever optionsData changes. */
public class FragmentCancellationReasonListBottomSheetBinding extends CancellationReasonListBinding {

    public FragmentCancellationReasonListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 1 is the RecyclerView handed to the superclass, and index 0
        // only has its tag cleared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentCancellationReasonListBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData field: optionsData (0).
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(CancellationReasonListViewModel viewModel) {
        this.viewModel = viewModel;
        // Marking every bit has the same effect as any single bit here, because executeBindings
        // does not read the flags.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof CancellationReasonListViewModel) {
            setViewModel((CancellationReasonListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared but not read, so every pass does the same work.
        takeFlags();
        LiveData<?> options = viewModel == null ? null : viewModel.getOptionsData();
        // A null model unregisters slot 0; a new model moves the slot to that model's optionsData.
        updateLiveDataRegistration(0, options);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // With no adapter attached there is nothing to redraw; the value of optionsData is never
        // read here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
