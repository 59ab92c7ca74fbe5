package address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.address.AddressViewModel
import app.booking.BaseViewModelFragment
import app.booking.BookingClickListener
import autocomplete.AutoCompleteAdapter
import b8.FragmentAddressBinding
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment.FocusChangeListenerAdapter
import com.belronex.core.presentation.AddressFieldType
import com.limolabs.hamiltoncab.booking.R
import pickup.AddressAdapterItems
import app.util.TextWatcherAdapter

/**
 * The route editor: the pickup and destination fields search as they are typed in, the field with
 * the focus is the one a suggestion fills, OK completes the route and back drops the edits.
 */
abstract class AddressBaseFragment<T : AddressViewModel>(viewModelClass: Class<T>) : BaseViewModelFragment<T>(viewModelClass) {
    lateinit var binding: FragmentAddressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.suggestions.adapter = AutoCompleteAdapter(AddressAdapterItems(viewModel))

        val focusListener = FocusChangeListenerAdapter { view -> viewModel.setActiveField(view.tag as? AddressFieldType) }
        val textWatcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An emptied field lets go of its address, so that typing then searches for another.
                if (s.isNullOrEmpty()) viewModel.clearSelectedAddress()
                viewModel.onQueryChanged(s.toString().trim())
            }
        }
        listOf(binding.routePlanner.pickupAddress, binding.routePlanner.destinationAddress).forEach {
            it.setSearchFocusChangeListener(focusListener)
            it.addTextChangedListener(textWatcher)
        }
        binding.topAppBar.setNavigationOnClickListener { viewModel.requestDismiss() }
        binding.topAppBar.setOnMenuItemClickListener(BookingClickListener(this))
        return binding.root
    }
}
