/*
 * Shows a bottom sheet listing delivery types. It inflates a data-bound layout and gives the view
 * model to the layout and to the click listener behind the list adapter. It then subscribes to the
 * view model's delivery-type result and asks it to load. After that, each resume asks the view
 * model to refresh, and cancelling the sheet calls the view model's cancel callback.
 */
package com.belronex.booking.presentation.delivery.deliverytype

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseBottomSheetFragment
import bindings.DeliveryTypeListBottomSheetBinding
import com.limolabs.hamiltoncab.booking.R
import delivery.DeliveryTypeListAdapter
import delivery.DeliveryTypeListViewModel
import androidx.databinding.DataBindingUtil

internal class DeliveryTypeListBottomSheetFragment :
    BaseBottomSheetFragment<DeliveryTypeListViewModel>(DeliveryTypeListViewModel::class.java) {

    lateinit var binding: DeliveryTypeListBottomSheetBinding
    lateinit var adapter: DeliveryTypeListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_delivery_type_list_bottom_sheet,
            container,
            false
        )
        adapter = DeliveryTypeListAdapter(
            DeliveryTypeClickListener(viewModel)
        )
        // The lifecycle owner lets bound LiveData expressions update the layout only while this
        // fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        observeResult(viewModel.deliveryTypes)
        // load() runs on every view creation and onResume then calls refresh(), so a freshly shown
        // sheet triggers both.
        viewModel.load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs only when the sheet is cancelled by back press or an outside tap, because a
        // dismiss from code does not call onCancel.
        viewModel.onCancelled.invoke()
    }
}
