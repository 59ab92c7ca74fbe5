/*
 * Hosts an address search screen over any AddressSearchViewModel subclass. Typing in the address
 * field starts a background suggestion search on the view model, the adapter lists the results,
 * and two observers react to the save state and the selected address. The view model's searchJob
 * is shared state, so each keystroke cancels the previous search before it may start another.
 * onCreateView must run before onResume, because onResume uses the lateinit binding.
 */
package app.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.binding.FavouriteAddressBinding
import app.di.BackNavigationListener
import app.di.BaseFragment
import app.favourite.shared.SharedFavouriteViewModel
import app.menu.MenuItemClickListener
import autocomplete.AutoCompleteAdapter
import app.util.TextWatcherAdapter
import com.belronex.passengerapp.presentation.SearchItemView
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class AddressSearchFragment<T : AddressSearchViewModel>(
    viewModelClass: Class<T>
) : BaseFragment<T>(viewModelClass) {

    companion object {
        @Suppress("unused")
        const val NO_FLAGS: Int = 0
    }

    private val searchTextWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        // The cancel always runs, but a new search starts only for non-blank text that differs
        // from the selected address description, so text matching the current selection does not
        // start a search.
        override fun onTextChanged(e: CharSequence?, start: Int, before: Int, count: Int) {
            val query = e.toString().trim()
            val model = viewModel
            model.searchJob?.cancel()
            if (query.isNotEmpty() && query != model.selectedAddress?.description) {
                model.searchJob = model.viewModelScope.async(Dispatchers.IO) {
                    model.fetchSuggestions(query)
                }
            }
        }
    }

    override fun hasOwnToolbar(): Boolean {
        return true
    }

    private val sharedViewModel: SharedFavouriteViewModel by activityViewModels()

    lateinit var binding: FavouriteAddressBinding

    lateinit var autoCompleteAdapter: AutoCompleteAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_address, container, false)
        // The adapter has to exist before it is attached to the list below, and its click handler
        // is given the view model.
        autoCompleteAdapter = AutoCompleteAdapter(SuggestionClickHandler(viewModel))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(BackNavigationListener(this))
        binding.toolbar.inflateMenu(R.menu.menu_favourite_address_fragment)
        binding.toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
        binding.suggestionsList.adapter = autoCompleteAdapter
        binding.suggestionsList.addOnItemTouchListener(SuggestionTouchListener())
        with(binding.fragmentFavouriteAddressAddress) {
            setSearchFocusChangeListener(SearchFocusListener(this))
            setTextListeners(searchTextWatcher, AddressClearListener(viewModel))
        }
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onCreateView.
        viewModel.canSaveLive.observe(viewLifecycleOwner, FavouriteObserver(this, 0))
        viewModel.selectedAddressLive.observe(viewLifecycleOwner, FavouriteObserver(this, 1))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The search field is refreshed before the view model's refresh, which logs the screen
        // view on each resume.
        binding.fragmentFavouriteAddressAddress.refreshState()
        viewModel.refresh()
    }

    /**
     * Copies focus onto the search item's pressed state, so the field looks pressed while it has
     * focus.
     */
    class SearchFocusListener(
        private val searchItemView: SearchItemView

    ) : View.OnFocusChangeListener {

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            searchItemView.isPressed = hasFocus
        }

    }

}
