package app.favourite

import android.text.Editable
import android.view.MenuItem
import androidx.lifecycle.Observer
import app.util.TextWatcherAdapter
import autocomplete.AutocompleteItem
import com.belronex.core.domain.model.address.DomainAddress
import com.limolabs.hamiltoncab.R

/** The suggestions the favourite's search shows now. */
class SuggestionClickHandler(private val viewModel: AddressSearchViewModel) : () -> List<AutocompleteItem> {
    override fun invoke(): List<AutocompleteItem> = viewModel.suggestionItemsLive.value.orEmpty()
}

/** Touching the suggestions closes the keyboard, as on the address search screen. */
typealias SuggestionTouchListener = addresssearch.RecyclerTouchListener

/** An emptied field drops the chosen address, so there is nothing to save until another is chosen. */
class AddressClearListener(private val viewModel: AddressSearchViewModel) : TextWatcherAdapter() {
    override fun afterTextChanged(editable: Editable?) {
        if (editable.isNullOrEmpty() && viewModel.selectedAddress != null) {
            viewModel.selectedAddress = null
            viewModel.canSaveLive.postValue(false)
        }
    }
}

/** The favourite's search screen follows its view model: [type] 0 enables the save item, 1 shows the address saved. */
class FavouriteObserver(private val fragment: AddressSearchFragment<*>, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> saveItem()?.isEnabled = value == true
            else -> (value as DomainAddress?)?.description?.let { fragment.binding.fragmentFavouriteAddressAddress.setText(it) }
        }
    }

    private fun saveItem(): MenuItem? = fragment.binding.toolbar.menu.findItem(R.id.menu_favourite_address_fragment_save)
}
