package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_department_list_bottom_sheet: its tagged root. */
public class FragmentDepartmentListBottomSheetBinding extends TaggedRootBinding {

    public FragmentDepartmentListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
