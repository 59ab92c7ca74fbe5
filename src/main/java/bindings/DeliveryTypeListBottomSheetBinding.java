/*
 * Base for the delivery type sheet binding: it keeps the list view handed in by the subclass and
 * the view model. A new view model from setViewModel or setVariable marks the binding dirty, so
 * the next executeBindings runs the subclass's bind.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bindingutil.ViewModelBinding;
import delivery.DeliveryTypeListViewModel;

/** The delivery type sheet: its list. */
public abstract class DeliveryTypeListBottomSheetBinding extends ViewModelBinding {

    public final RecyclerView recyclerView;

    protected DeliveryTypeListViewModel viewModel;

    protected DeliveryTypeListBottomSheetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof DeliveryTypeListViewModel) {
            setViewModel((DeliveryTypeListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DeliveryTypeListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    /**
     * Null until a view model is set, and null again after setVariable is passed null.
     */
    public DeliveryTypeListViewModel getViewModel() {
        return viewModel;
    }
}
