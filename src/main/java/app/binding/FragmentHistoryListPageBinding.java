/*
 * Binds one history page to its HistoryListViewModel by registering four LiveData sources, ids 0
 * to 3, on each pass. Three of them feed the empty state. The fourth, the items, only triggers a
 * refresh of the list's adapter. setViewModel reports bit 4, and every pass rewrites all three
 * empty-state views and notifies the adapter, whatever changed.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.limolabs.hamiltoncab.R;

import history.list.HistoryListViewModel;

/**
 * Binds fragment_history_list_page to its tab's HistoryListViewModel: the empty state's icon and message, shown while
 * emptyVisible; the list is redrawn whenever its items change.
 */
public class FragmentHistoryListPageBinding extends HistoryListPageBinding {

    public FragmentHistoryListPageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 5 entries: the root at 0, then the list, the empty container, its
        // icon and its message.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentHistoryListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (RecyclerView) bindings[1], (View) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        empty.setTag(null);
        emptyIcon.setTag(null);
        emptyMessage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof HistoryListViewModel) {
            setViewModel((HistoryListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HistoryListViewModel viewModel) {
        this.viewModel = viewModel;
        changed(16L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        HistoryListViewModel model = viewModel;
        LiveData<Drawable> icon = model == null ? null : model.getEmptyIcon();
        LiveData<String> message = model == null ? null : model.getEmptyMessage();
        LiveData<Boolean> visible = model == null ? null : model.getEmptyVisible();
        // The items' value is never read here; registering them only makes a change start a pass
        // that redraws the adapter's rows.
        LiveData<?> items = model == null ? null : model.getItems();
        updateLiveDataRegistration(0, icon);
        updateLiveDataRegistration(1, message);
        updateLiveDataRegistration(2, visible);
        updateLiveDataRegistration(3, items);
        emptyIcon.setImageDrawable(icon == null ? null : icon.getValue());
        emptyMessage.setText(message == null ? null : message.getValue());
        // The empty state shows only for an explicit TRUE; null, or no model at all, hides it.
        empty.setVisibility(visible != null && Boolean.TRUE.equals(visible.getValue()) ? View.VISIBLE : View.GONE);
        // Without an adapter the list is not touched; with one, every pass redraws all rows, not
        // just a pass started by an items change.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
