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

    // Bit per observed value (items), then one per variable; the next one up: all.
    private long dirtyFlags = -1L;

    public FragmentCustomFieldDialogBinding(DataBindingComponent bindingComponent, View root) {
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof CustomFieldViewModel) {
            setViewModel((CustomFieldViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CustomFieldViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        CustomFieldViewModel model = viewModel;
        MutableLiveData<List<CustomFieldItem>> items = model == null ? null : model.getItems();
        updateLiveDataRegistration(0, items);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
