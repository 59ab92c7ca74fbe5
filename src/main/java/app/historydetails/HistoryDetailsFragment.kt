/*
 * Shows one past ride, whose booking id arrives as the EXTRA_BOOKING_ID argument, bound to
 * HistoryDetailsViewModel. The view model loads the details into detailsLiveData, and the layout
 * and the receipt list both read them from there.
 */
package app.historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentHistoryDetailsBinding
import app.di.BaseFragment
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.launch

/** A past ride's details and receipt, for the booking id the history hands it (EXTRA_BOOKING_ID). */
internal class HistoryDetailsFragment : BaseFragment<HistoryDetailsViewModel>(HistoryDetailsViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentHistoryDetailsBinding>(inflater, R.layout.fragment_history_details, container, false)
        // Lets the binding observe the view model's live data, and only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.receiptList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter asks for the items when it needs them, so it sees the current details;
        // before any load it gets an empty list.
        binding.receiptList.adapter = HistoryDetailsAdapter { viewModel.detailsLiveData.value?.receiptItems.orEmpty() }
        binding.setViewModel(viewModel)
        binding.root.findViewById<Toolbar>(R.id.fragment_history_details_toolbar)?.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        val historyId = requireArguments().getString(EXTRA_BOOKING_ID)
        // The view model outlives a recreated view, so details that are already loaded are not
        // fetched again; with no id, nothing is loaded.
        if (historyId != null && viewModel.detailsLiveData.value == null) {
            // Runs in the view model's scope, so leaving the view does not cancel the load.
            viewModel.viewModelScope.launch { viewModel.loadHistoryDetails(historyId) }
        }
        return binding.root
    }

    private companion object {
        const val EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"
    }
}
