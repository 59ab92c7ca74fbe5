/*
 * Holds a history tab's ride list and its empty-state container, icon and message for a subclass
 * that fills them from a HistoryListViewModel. getViewModel returns that model once the subclass's
 * setViewModel has stored it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import history.list.HistoryListViewModel;

/** A tab of the ride history: the list of rides and, while the tab has none, its empty state. */
public abstract class HistoryListPageBinding extends app.binding.FlagBinding {

    public final RecyclerView recyclerView;

    public final View empty;

    public final ImageView emptyIcon;

    public final TextView emptyMessage;

    /**
     * Null until setViewModel runs; it is protected so the subclass can store it.
     */
    protected HistoryListViewModel viewModel;

    /**
     * The four views arrive from the subclass already found, and the base receives localFieldCount
     * unchanged.
     */
    protected HistoryListPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, View empty, ImageView emptyIcon, TextView emptyMessage) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.empty = empty;
        this.emptyIcon = emptyIcon;
        this.emptyMessage = emptyMessage;
    }

    public abstract void setViewModel(HistoryListViewModel viewModel);

    public HistoryListViewModel getViewModel() {
        return viewModel;
    }
}
