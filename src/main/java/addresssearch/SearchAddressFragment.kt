/*
 * Shows an address search screen: a text field drives a subclass of SearchAddressViewModel, and a
 * list shows its suggestions through AutoCompleteAdapter. onCreateView builds the binding and
 * wires the adapter, toolbar and field listeners before it calls the view model's onViewCreated;
 * onResume then focuses the field and reloads. Each text change cancels the view model's searchJob
 * and may launch a new fetch on the IO dispatcher.
 */
package addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.binding.FragmentSearchAddressBinding
import app.di.BackNavigationListener
import app.di.BaseFragment
import autocomplete.AutoCompleteAdapter
import com.belronex.passengerapp.presentation.SearchItemView
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.TextWatcherAdapter
import utils.hideKeyboard
import utils.showKeyboard

abstract class SearchAddressFragment<T : SearchAddressViewModel>(
    viewModelClass: Class<T>
) : BaseFragment<T>(viewModelClass) {

    lateinit var binding: FragmentSearchAddressBinding
    lateinit var autoCompleteAdapter: AutoCompleteAdapter

    val searchTextWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val query = s.toString().trim()
            val searchViewModel: SearchAddressViewModel = viewModel
            // Cancelling comes before the check, so clearing the field also stops a pending
            // search; typing "ma" then "mai" cancels the "ma" fetch before the "mai" one starts.
            searchViewModel.searchJob?.cancel()
            // Text equal to the selected address's description starts no search.
            if (query.isNotEmpty() && query != searchViewModel.selectedAddress?.description) {
                searchViewModel.searchJob = searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                    searchViewModel.fetchSuggestions(query)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_address, container, false)
        autoCompleteAdapter = AutoCompleteAdapter(AutoCompleteListener(viewModel))

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener(
            BackNavigationListener(
                this))
        binding.recyclerView.adapter = autoCompleteAdapter
        binding.recyclerView.addOnItemTouchListener(RecyclerTouchListener())

        // This listener is set before onResume requests focus, so that request shows the keyboard.
        binding.fragmentSearchAddressAddress.setSearchFocusChangeListener(SearchFocusListener(binding.fragmentSearchAddressAddress))
        binding.fragmentSearchAddressAddress.setListeners(searchTextWatcher,
            AddressSelectListener(viewModel))

        // Called after every listener is attached; the view model's own version posts the hint to
        // queryData.
        viewModel.onViewCreated()
        return binding.root
    }

    override fun hasBackNavigation(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        binding.fragmentSearchAddressAddress.requestSearchFocus()
        viewModel.reload()
    }

    /**
     * Gaining focus marks the search row pressed and shows the keyboard; losing focus clears both.
     */
    class SearchFocusListener(val searchItemView: SearchItemView) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            searchItemView.setPressed(hasFocus)
            if (hasFocus) {       // is focused
                view?.showKeyboard()
            } else {
                view?.hideKeyboard()
            }
        }
    }
}
