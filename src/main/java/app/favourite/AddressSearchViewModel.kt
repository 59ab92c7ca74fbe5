/*
 * Holds and drives the state of an address search screen. fetchSuggestions queries the search use
 * case and publishes suggestion items through LiveData. Tapping an item selects its address,
 * geocoding it first when it has no coordinates, and then calls the subclass's onSaveClicked.
 * Subclasses supply the title text and what saving means, and favouriteType comes either from the
 * caller or from the address repository's current event. searchJob and suggestionJob are kept so
 * that a newer search or tap can cancel the previous one.
 */
package app.favourite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.repository.AddressRepository
import analytics.EventLogger
import screens.Screen
import base.BaseViewModel
import base.getString
import base.trackEvent
import app.booking.event.BookingEvent
import results.DataResult
import com.belronex.booking.domain.FavouritesUseCase
import autocomplete.SuggestionItem
import search.SearchAddressUseCase
import search.SearchResult
import places.PlaceSuggestion
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import java.util.concurrent.CopyOnWriteArrayList

abstract class AddressSearchViewModel(
    application: Application,
    val addressRepository: AddressRepository,
    val searchRepository: SearchAddressUseCase,
    val favouritesRepository: FavouritesUseCase,
    val dismissAction: (() -> Unit)?,
    val eventLogger: EventLogger
) : BaseViewModel(application) {

    var searchJob: Job? = null
    var suggestionJob: Job? = null
    /**
     * Holds every PlaceSuggestion received so far, so that a tapped item's id can be mapped back
     * to its full suggestion. It is copy-on-write because fetches add to it from IO threads while
     * taps read it.
     */
    private val suggestions = CopyOnWriteArrayList<PlaceSuggestion>()
    var favouriteType: DomainFavouriteType? = null
    var selectedAddress: DomainAddress? = null
    var selectedAddressLive = MutableLiveData<DomainAddress?>()

    var titleLive = MutableLiveData<String>()
    var descriptionLive = MutableLiveData<String>()
    var suggestionItemsLive = MutableLiveData<List<SuggestionItem>>()
    var isGoogleLive = MutableLiveData<Boolean>()
    var canSaveLive = MutableLiveData<Boolean>()

    abstract fun updateTitle(type: DomainFavouriteType?)
    abstract fun onSaveClicked()

    suspend fun fetchSuggestions(query: String) {
        // View states set here: 2 while searching, 3 for a success with no suggestions, 0 for
        // results or an empty search, and 1 on failure.
        setViewState(2)
        when (val result = searchRepository(query, getString(R.string.country_code))) {
            is SearchResult.SearchSuccess -> {
                with(result.data) {
                    // Inside with, the unqualified suggestions is the result's list, so the
                    // class's own buffer needs the labelled this.
                    if (suggestions.isNullOrEmpty()) {
                        setViewState(3)
                    } else {
                        setViewState(0)
                    }
                    this@AddressSearchViewModel.suggestions.addAll(this.suggestions)
                    // The flag is true only when the result names its provider exactly as
                    // "google".
                    isGoogleLive.postValue(this.provider == "google")
                    suggestionItemsLive.postValue(this.suggestions.toSuggestionItems())
                }
            }
            is SearchResult.SearchEmpty -> {
                setViewState(0)
                suggestions.clear()
                suggestionItemsLive.postValue(listOf<PlaceSuggestion>().toSuggestionItems())
            }
            is SearchResult.SearchFailure -> {
                setViewState(1)
            }
        }
    }

    private fun List<PlaceSuggestion>.toSuggestionItems(): List<SuggestionItem> {
        // Each item keeps the place id and description. Its click lambda gets a list position,
        // looks up the id in the latest posted items and then in the buffer, and does nothing if
        // either lookup fails.
        return map { SuggestionItem(it.placeId, it.address.description) { index: Int ->
            suggestionJob?.cancel()
            suggestionItemsLive.value?.get(index)?.id?.also { id: String ->
                suggestions.find { it.placeId == id }?.also { suggestion: PlaceSuggestion ->
                    when (suggestion.address.coordinates) {
                        // Coordinates are missing, so the address has to be resolved first
                        null -> {
                            suggestionJob = viewModelScope.async(Dispatchers.IO) {
                                resolveSuggestionAddress(id)
                            }
                        }
                        else -> {
                            selectedAddress = suggestion.address
                            descriptionLive.postValue(selectedAddress?.description)
                            onSaveClicked()
                        }
                    }
                }
            }
        } }
    }

    /** Geocodes the suggestion [placeId], then selects and saves it as a tap on a located suggestion does. */
    private suspend fun resolveSuggestionAddress(placeId: String) {
        searchRepository.geocode(placeId)?.also { address: DomainAddress ->
            selectedAddress = address
            descriptionLive.postValue(address.description)
            onSaveClicked()
        }
    }

    /**
     * Only logs the favourite address screen view, and the fragment calls it on each resume.
     */
    override fun refresh() {
        trackEvent(eventLogger, Screen.FAVOURITE_ADDRESS_SCREEN)
    }

    override fun dismiss() {
        dismissAction?.invoke()
    }

    /**
     * Falls back to a custom favourite with the custom title, and allows saving only when an
     * address is already selected.
     */
    fun resetFavouriteType() {
        favouriteType = DomainFavouriteType.CUSTOM
        updateTitle(null)
        canSaveLive.postValue(selectedAddress != null)
    }

    fun onFavouriteTypeSelected(favouriteType: DomainFavouriteType?) {
        if (favouriteType != null) {
            this.favouriteType = favouriteType
            updateTitle(favouriteType)
        } else {
            // With no explicit type, a FavouriteSelected booking event supplies it; any other
            // event, or an error, resets to custom.
            when (val result = addressRepository.currentEvent()) {
                is DataResult.ResourceSuccess -> {
                    when (val event = result.data) {
                        is BookingEvent.FavouriteSelected -> {
                            this.favouriteType = event.type
                            updateTitle(event.type)
                        }
                        else -> {
                            resetFavouriteType()
                        }
                    }
                }
                is DataResult.ResourceError -> {
                    resetFavouriteType()
                }
            }
        }
    }

}
