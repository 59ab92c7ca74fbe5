/*
 * Hands the loaded delivery types to the list. Each bind pass reads the model's result through
 * observe in slot 0 and, on success, gives the data to the list's DeliveryTypeListAdapter.
 */
package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import java.util.List;

import delivery.DeliveryTypeItem;
import delivery.DeliveryTypeListAdapter;
import results.DataResult;

/** Binds fragment_delivery_type_list_bottom_sheet: the loaded delivery types go to the list's adapter. */
public class FragmentDeliveryTypeListBottomSheetBinding extends bindings.DeliveryTypeListBottomSheetBinding {

    public FragmentDeliveryTypeListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, view(root, R.id.recycler_view));
        attach();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bind() {
        // With no model, the pass does nothing and the list keeps its items.
        if (viewModel == null) return;
        DataResult<List<DeliveryTypeItem>> result = observe(0, viewModel.getDeliveryTypes());
        // Any result other than ResourceSuccess, or an adapter of another type, leaves the list as
        // it was.
        if (result instanceof DataResult.ResourceSuccess && recyclerView.getAdapter() instanceof DeliveryTypeListAdapter) {
            ((DeliveryTypeListAdapter) recyclerView.getAdapter())
                    .setItems(((DataResult.ResourceSuccess<List<DeliveryTypeItem>>) result).getData());
        }
    }
}
