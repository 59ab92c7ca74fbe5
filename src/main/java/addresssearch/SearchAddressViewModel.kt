/*
 * Holds address search state: fetchSuggestions calls SearchAddressUseCase, keeps the raw
 * PlaceSuggestion results and posts AutocompleteItem rows, and each row's callback turns a chosen
 * row into selectedAddress. A suggestion without coordinates is geocoded by place id; one with
 * coordinates is used as is once the subclass's fetchAddresses finishes. Results reach the UI as
 * LiveData posted from IO coroutines.
 */
package addresssearch

import search.SearchAddressUseCase
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autocomplete.AutocompleteItem
import autocomplete.SuggestionItem
import base.BaseViewModel
import base.getString
import com.belronex.core.domain.model.address.DomainAddress
import com.limolabs.hamiltoncab.R
import geocoding.GeocodeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import places.PlaceSuggestion
import search.SearchResult
import java.util.concurrent.CopyOnWriteArrayList

abstract class SearchAddressViewModel(
    application: Application,
    val searchAddressUseCase: SearchAddressUseCase,
    val geocodeUseCase: GeocodeUseCase,
    val onDismiss: (() -> Unit)?
) : BaseViewModel(application) {

    var selectedAddress: DomainAddress? = null

    var searchJob: Job? = null
    var suggestionJob: Job? = null

    var addressData = MutableLiveData<DomainAddress>()
    var queryData = MutableLiveData<String>()
    var descriptionData = MutableLiveData<String>()
    var suggestionsData = MutableLiveData<List<AutocompleteItem>>()
    var googleSourceData = MutableLiveData<Boolean>()

    /**
     * Copy-on-write lets IO coroutines append while the selection callback iterates. Entries pile
     * up across successful searches until SearchEmpty or resetState clears them, so firstOrNull
     * returns the oldest match for a place id.
     */
    val fetchedSuggestions: MutableList<PlaceSuggestion> = CopyOnWriteArrayList()

    abstract val hint: String
    abstract fun reload()
    abstract suspend fun fetchAddresses()

    suspend fun fetchSuggestions(query: String) {
        // States are plain ints. Success picks 3 for a null or empty list and 0 otherwise; failure
        // leaves fetchedSuggestions and suggestionsData as they were.
        setViewState(2)
        val result = searchAddressUseCase(query, getString(R.string.country_code))
        when (result) {
            is SearchResult.SearchSuccess -> {
                if (result.data.suggestions.isNullOrEmpty()) {
                    setViewState(3)
                } else {
                    setViewState(0)
                }
                fetchedSuggestions.addAll(result.data.suggestions)
                // True only for the exact provider string "google".
                val isAddressFound = result.data.provider == "google"
                googleSourceData.postValue(isAddressFound)
                suggestionsData.postValue(toSuggestionItems(result.data.suggestions))
            }
            is SearchResult.SearchEmpty -> {
                setViewState(0)
                fetchedSuggestions.clear()
                suggestionsData.postValue(toSuggestionItems(emptyList()))
            }
            is SearchResult.SearchFailure -> setViewState(1)
        }
    }

    override fun onViewCreated() {
        queryData.postValue(hint)
    }

    override fun refresh() {
        reload()
    }

    override fun requestDismiss() {
        resetState()
        onDismiss?.invoke()
    }

    fun resetState() {
        selectedAddress = null
        // Fresh LiveData instances replace the old ones, instead of the old ones having their
        // values cleared.
        addressData = MutableLiveData()
        queryData = MutableLiveData()
        descriptionData = MutableLiveData()
        suggestionsData = MutableLiveData()
        googleSourceData = MutableLiveData()
        fetchedSuggestions.clear()
    }

    /**
     * Rows keep only placeId and description; on selection the full PlaceSuggestion is found again
     * by placeId.
     */
    fun toSuggestionItems(fetchedSuggestions: List<PlaceSuggestion>): List<AutocompleteItem> = fetchedSuggestions.map { item ->
        SuggestionItem(item.placeId, item.address.description, ::onSuggestionItemSelected)
    }

    private fun onSuggestionItemSelected(index: Int) {
        suggestionJob?.cancel()
        // Indexes the last posted list; with no list, or with a row that has no id, the selection
        // just ends.
        val selectedItem = suggestionsData.value?.get(index) ?: return
        val placeId = selectedItem.id ?: return
        val suggestion = fetchedSuggestions.firstOrNull { it.placeId == placeId }
        suggestion?.apply {
            // Only this geocoding path is stored in suggestionJob for later cancellation, and it
            // posts addressData without descriptionData.
            if (suggestion.address.coordinates == null) {
                suggestionJob = viewModelScope.launch(Dispatchers.IO) {
                    selectedAddress = geocodeUseCase(placeId)
                    addressData.postValue(selectedAddress)
                }
            } else {
                selectedAddress = suggestion.address
                descriptionData.postValue(selectedAddress?.description)
                viewModelScope.async(Dispatchers.IO) {
                    fetchAddresses()
                    addressData.postValue(selectedAddress)
                }
            }
        }
    }
}
