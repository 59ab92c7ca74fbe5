/*
 * Shows the departments as a paged list in a bottom sheet and sends each picked row to
 * DepartmentListViewModel.onDepartmentSelected. The layout is bound to the view model, and the
 * list itself comes from observing viewModel.departments. onViewCreated requests the first page.
 * After that, a scroll listener asks for more pages until the view model says the last page is
 * loaded. Resuming refreshes the view model, and cancelling the sheet reports onCancelled.
 */
package com.belronex.booking.presentation.offer.departments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseBottomSheetFragment
import app.talmetra.SelectableBottomSheetAdapter
import com.limolabs.hamiltoncab.booking.R
import com.limolabs.hamiltoncab.booking.databinding.FragmentDepartmentListBottomSheetBinding
import departments.DepartmentListViewModel

class DepartmentListBottomSheetFragment :
        BaseBottomSheetFragment<DepartmentListViewModel>(DepartmentListViewModel::class.java) {

    lateinit var binding: FragmentDepartmentListBottomSheetBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_department_list_bottom_sheet, container, false)

        // The adapter is created once per view and set on the RecyclerView. The adapter only holds
        // the selection callback; the rows come from the bound departments state.
        val adapter = SelectableBottomSheetAdapter(viewModel::onDepartmentSelected)

        binding.also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.run {
                fragmentDepartmentListRecyclerView.adapter = adapter
                fragmentDepartmentListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The cast throws if the RecyclerView was given a layout manager of
                        // another type.
                        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val itemCount = linearLayoutManager.itemCount
                        val childCount = linearLayoutManager.childCount
                        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        // Load the next page once the end of the list is visible and no load is running
                        if (childCount + firstVisibleItemPosition >= itemCount && firstVisibleItemPosition >= 0) {
                            val loadJob = viewModel.loadJob
                            // While loadJob is null, scrolling never loads a page, so the first
                            // page has to come from onViewCreated.
                            if (loadJob != null && !loadJob.isActive && !viewModel.isLastPageLoaded) {
                                viewModel.loadDepartments()
                            }
                        }
                    }
                })
            }
        }

        // Departments
        observeState(viewModel.departments)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs once per created view, after onCreateView has set up the observers and the
        // scroll listener.
        viewModel.loadDepartments()
    }

    override fun onResume() {
        super.onResume()

        viewModel.refresh()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        viewModel.onCancelled()
    }
}
