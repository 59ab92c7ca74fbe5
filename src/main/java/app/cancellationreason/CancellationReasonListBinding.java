/*
 * Holds the reason list's RecyclerView and the bound view model for the cancellation-reason
 * sheet's layout.
 */
package app.cancellationreason;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The cancellation-reason sheet: the list of reasons and the button that submits the one picked. */
public abstract class CancellationReasonListBinding extends app.binding.FlagBinding {

    public final RecyclerView recyclerView;

    protected CancellationReasonListViewModel viewModel;

    protected CancellationReasonListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Left to the subclass. getViewModel returns whatever a subclass stored in the field, or null
     * if none did.
     */
    public abstract void setViewModel(CancellationReasonListViewModel viewModel);

    public CancellationReasonListViewModel getViewModel() {
        return viewModel;
    }
}
