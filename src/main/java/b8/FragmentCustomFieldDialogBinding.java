/*
 * Keeps the custom-field list in step with the view model. setViewModel stores the model and
 * raises flag 2, and every bind pass re-registers the model's items at observed slot 0 and asks
 * the list's adapter to redraw. The items are never handed to the adapter here.
 */
package b8;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.customfield.CustomFieldItem;
import bindings.CustomFieldDialogBinding;
import com.limolabs.hamiltoncab.R;
import customfields.CustomFieldViewModel;
import java.util.List;

/** Binds fragment_custom_field_dialog: the list shows the view model's items again whenever they change. */
public class FragmentCustomFieldDialogBinding extends CustomFieldDialogBinding {

    public FragmentCustomFieldDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots come from binding tags: the root, the toolbar and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentCustomFieldDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        toolbar.setTag(null);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted and clears the model.
        if (variable == null || variable instanceof CustomFieldViewModel) {
            setViewModel((CustomFieldViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CustomFieldViewModel viewModel) {
        this.viewModel = viewModel;
        changed(2L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        CustomFieldViewModel model = viewModel;
        MutableLiveData<List<CustomFieldItem>> items = model == null ? null : model.getItems();
        // Registering the items means a change to them starts a new pass; with no model, the
        // registration is removed.
        updateLiveDataRegistration(0, items);
        // Every pass redraws the list, whatever caused the pass. With no adapter attached, the
        // list is left alone.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
