/*
 * Declares the binding class for the department sheet layout. It holds the sheet's RecyclerView
 * and a DepartmentListViewModel variable. The concrete subclass implements setViewModel, and
 * getViewModel only reads the protected field that the subclass writes.
 */
package com.limolabs.hamiltoncab.booking.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import departments.DepartmentListViewModel;

/** The department sheet: its list. */
public abstract class FragmentDepartmentListBottomSheetBinding extends app.binding.FlagBinding {

    public final RecyclerView fragmentDepartmentListRecyclerView;

    protected DepartmentListViewModel viewModel;

    protected FragmentDepartmentListBottomSheetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView fragmentDepartmentListRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentDepartmentListRecyclerView = fragmentDepartmentListRecyclerView;
    }

    public abstract void setViewModel(DepartmentListViewModel viewModel);

    public DepartmentListViewModel getViewModel() {
        return viewModel;
    }
}
