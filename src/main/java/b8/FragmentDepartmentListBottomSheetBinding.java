/*
 * Keeps the department list in step with the view model. setViewModel stores the model and raises
 * flag 2, and each bind pass re-registers the model's departments at observed slot 0 and asks the
 * list's adapter to redraw. The departments are never passed to the adapter here; it is only
 * notified.
 */
package b8;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.talmetra.SelectableItem;
import com.limolabs.hamiltoncab.R;
import departments.DepartmentListViewModel;
import java.util.List;

/** Binds fragment_department_list_bottom_sheet: the list shows the departments again whenever they change. */
public class FragmentDepartmentListBottomSheetBinding extends com.limolabs.hamiltoncab.booking.databinding.FragmentDepartmentListBottomSheetBinding {

    public FragmentDepartmentListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots come from binding tags: the root and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentDepartmentListBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        fragmentDepartmentListRecyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted and clears the model.
        if (variable == null || variable instanceof DepartmentListViewModel) {
            setViewModel((DepartmentListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DepartmentListViewModel viewModel) {
        this.viewModel = viewModel;
        changed(2L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        DepartmentListViewModel model = viewModel;
        MutableLiveData<List<SelectableItem>> departments = model == null ? null : model.getDepartments();
        // Registration makes a change to the departments start a new pass; with no model, the
        // registration is removed.
        updateLiveDataRegistration(0, departments);
        // Redraws on every pass, whatever caused it, but only if an adapter is attached.
        if (fragmentDepartmentListRecyclerView.getAdapter() != null) {
            fragmentDepartmentListRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
