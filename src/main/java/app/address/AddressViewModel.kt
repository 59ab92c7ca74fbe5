package app.address

import com.belronex.booking.domain.model.AddressModel
import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.BookingDetails
import booking.BookingRepository
import bookingresult.BookingResult
import bookingupdate.BookingUpdater
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.limolabs.hamiltoncab.R
import base.BaseViewModel
import base.getString
import base.trackEvent
import com.belronex.booking.domain.FavouritesUseCase
import autocomplete.AutocompleteItem
import autocomplete.SectionHeaderItem
import autocomplete.SuggestionItem
import event.Event
import navigation.Destination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import places.PlaceSuggestion
import screens.Screen
import search.SearchAddressUseCase
import search.SearchResult
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the address-editing state for one booking. Selections change a working draft, and a
 * snapshot taken at load time is written back on dismiss. Search results are kept twice: as raw
 * suggestions and as list items posted to the UI. A tapped item is matched back to its suggestion
 * by place id.
 */
class AddressViewModel(
    application: Application,
    private val addressSearchUseCase: SearchAddressUseCase,
    private val favouritesUseCase: FavouritesUseCase,
    private val bookingRepository: BookingRepository,
    private val bookingUpdater: BookingUpdater,
    private val onFinished: () -> Unit,
    private val onDismiss: suspend () -> Unit,
    private val eventLogger: EventLogger,
) : BaseViewModel(application) {

    /**
     * Working copy that selections change in place. It is replaced as a whole only by updateDraft
     * when a booking loads.
     */
    private var draft = BookingDetails()

    /**
     * Snapshot from the last load, which requestDismiss writes back to discard edits made since
     * then.
     */
    private var savedDraft = BookingDetails()

    /**
     * Stays null only until the first field update. After that, updateFieldType always resolves
     * null to pickup or destination. While it is null, queries compare against empty text and
     * selections fill the destination.
     */
    private var fieldType: AddressFieldType? = null

    /**
     * Concurrent list because IO coroutines write it and item click handlers read it.
     */
    private val suggestions = CopyOnWriteArrayList<PlaceSuggestion>()

    /**
     * Cancelled at each query change so only the latest search keeps running.
     */
    private var searchJob: Job? = null

    /**
     * Geocode request for a tapped suggestion that has no coordinates; the next tap cancels it.
     */
    private var suggestionJob: Job? = null

    /**
     * Invoked by finishEditing only when completeSelection reports both coordinates set.
     */
    var onConfirm: (() -> Unit)? = null

    var pickupAddressLiveData = MutableLiveData<DomainAddress?>()

    var destinationAddressLiveData = MutableLiveData<DomainAddress?>()

    var suggestionItemsLiveData = MutableLiveData<List<AutocompleteItem>>()

    var isGoogleSourceLiveData = MutableLiveData<Boolean>()

    var eventLiveData = MutableLiveData<AddressFieldType?>()

    val navigationLiveData = MutableLiveData<Event<Destination>>()

    override fun refresh() {
        trackEvent(eventLogger, Screen.ADDRESS)
    }

    /**
     * If the load fails, both draft and savedDraft become an empty BookingDetails, so a later
     * dismiss writes empty details.
     */
    private fun onReadyToLoadBooking() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = bookingRepository.load()) {
                is BookingResult.Success -> updateDraft(result.details)
                is BookingResult.Failure -> updateDraft(BookingDetails())
            }
        }
    }

    /** Logs where the address screen was opened from. */
    fun setArgs(source: String?) {
        eventLogger.log(Screen.ADDRESS to source)
    }

    /**
     * Posts only when the field actually changes. Passing null while a field is set still updates,
     * and the posted value is then the resolved field, never null.
     */
    fun setActiveField(type: AddressFieldType?) {
        if (fieldType != type) {
            updateFieldType(type)
            eventLiveData.postValue(fieldType)
        }
    }

    private fun updateFieldType(type: AddressFieldType?) {
        // Example: a draft with a pickup address and type null resolves to DESTINATION; with no
        // pickup it resolves to PICKUP.
        fieldType =
            type ?: if (draft.pickupAddress == null) AddressFieldType.PICKUP else AddressFieldType.DESTINATION

        clearSuggestions()
        setViewState(0)
    }

    /**
     * Unlike setActiveField, this resets and posts even for the same field. It then reloads the
     * booking, which replaces both draft and savedDraft.
     */
    fun onFieldSelected(fieldType: AddressFieldType) {
        updateFieldType(fieldType)
        eventLiveData.postValue(fieldType)
        onReadyToLoadBooking()
    }

    /**
     * Always republishes both addresses. It returns true only when both have coordinates, and in
     * that case the draft is written and onFinished runs after the update on IO.
     */
    fun completeSelection(): Boolean {
        suggestions.clear()
        pickupAddressLiveData.postValue(draft.pickupAddress)
        destinationAddressLiveData.postValue(draft.destinationAddress)
        return if (hasBothCoordinates()) {
            viewModelScope.launch(Dispatchers.IO) {
                bookingUpdater.update(draft)
                suggestions.clear()
                onFinished()
            }
            true
        } else {
            false
        }
    }

    private fun updateDraft(details: BookingDetails) {
        draft = details
        savedDraft = details.copy()
        pickupAddressLiveData.postValue(draft.pickupAddress)
        destinationAddressLiveData.postValue(draft.destinationAddress)
    }

    /**
     * setActiveField(null) runs first, so focus moves according to the new draft. When the
     * selection is incomplete, the partial draft is still written so progress persists.
     */
    private suspend fun finishEditing() {
        setActiveField(null)
        if (completeSelection()) {
            onConfirm?.invoke()
        } else {
            bookingUpdater.update(draft)
        }
    }

    /**
     * Writes savedDraft back before calling onDismiss, in that order on one IO coroutine.
     */
    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingUpdater.update(savedDraft)
            onDismiss()
        }
    }

    fun isDestinationField(): Boolean = fieldType == AddressFieldType.DESTINATION

    fun isPickupField(): Boolean = fieldType == AddressFieldType.PICKUP

    /**
     * Does nothing once both addresses have coordinates. Example: with pickup active and
     * description "Main St", the query "Main St" returns early. An empty query with an empty
     * description clears the pickup and the list, then still searches for "".
     */
    internal fun onQueryChanged(query: String) {
        searchJob?.cancel()
        if (!hasBothCoordinates()) {
            val current = when (fieldType) {
                AddressFieldType.PICKUP -> draft.pickupAddress?.description.orEmpty()
                AddressFieldType.DESTINATION -> draft.destinationAddress?.description.orEmpty()
                else -> ""
            }

            // Text matching the selected address needs no new search unless it is empty.
            if (query == current) {
                if (query.isEmpty()) clearSelectedAddress()
                if (query.length > 0) {
                    return
                }
                clearSuggestions()
            }
            searchJob = viewModelScope.launch(Dispatchers.IO) { search(query) }
        }
    }

    /**
     * Suggestions from a result are added to the list that tap handlers search by place id. The
     * provider flag is true only for exactly "google".
     */
    private suspend fun search(query: String) {
        setViewState(2)
        val countryCode = getString(R.string.country_code)
        when (val result = addressSearchUseCase(query, countryCode)) {
            is SearchResult.SearchSuccess -> {
                if (result.data.suggestions.isNullOrEmpty()) {
                    setViewState(3)
                } else {
                    setViewState(0)
                }
                suggestions.addAll(result.data.suggestions)
                isGoogleSourceLiveData.postValue(result.data.provider == "google")
                suggestionItemsLiveData.postValue(buildSuggestionItems(result.data.suggestions))
            }
            is SearchResult.SearchEmpty -> {
                setViewState(0)
                suggestions.clear()
                suggestionItemsLiveData.postValue(buildSuggestionItems(emptyList()))
            }
            is SearchResult.SearchFailure -> setViewState(1)
        }
    }

    /**
     * The favourite fills pickup only when pickup is active, otherwise destination.
     * setActiveField(null) then moves focus: after filling pickup it resolves to destination. The
     * favourites call runs on IO without being awaited.
     */
    internal fun selectFavourite(favourite: DomainFavourite): Boolean {
        viewModelScope.launch(Dispatchers.IO) { favouritesUseCase.onFavouriteSelected(favourite) }
        when (fieldType) {
            AddressFieldType.PICKUP -> draft.pickupAddress = favourite.address
            else -> draft.destinationAddress = favourite.address
        }
        setActiveField(null)
        return completeSelection()
    }

    /**
     * No-op when no field is active.
     */
    internal fun clearSelectedAddress() {
        when (fieldType) {
            AddressFieldType.PICKUP -> draft.pickupAddress = null
            AddressFieldType.DESTINATION -> draft.destinationAddress = null
            else -> Unit
        }
    }

    internal fun hasBothCoordinates(): Boolean {
        return draft.pickupAddress?.coordinates != null &&
            draft.destinationAddress?.coordinates != null
    }

    /**
     * Same flow as selectFavourite, logging the saved-address selection on IO instead.
     */
    fun selectSavedAddress(model: AddressModel): Boolean {
        viewModelScope.launch(Dispatchers.IO) { eventLogger.logSavedAddressSelected() }
        when (fieldType) {
            AddressFieldType.PICKUP -> draft.pickupAddress = model.address
            else -> draft.destinationAddress = model.address
        }
        setActiveField(null)
        return completeSelection()
    }

    /**
     * Each click handler resolves the tapped index against the currently posted item list, not
     * this argument. It then finds the suggestion by place id. Without coordinates, only a geocode
     * by id starts. With coordinates, the address fills the active field and finishEditing runs on
     * IO.
     */
    fun buildSuggestionItems(suggestions: List<PlaceSuggestion>): List<AutocompleteItem> {
        val items: MutableList<AutocompleteItem> = suggestions.map { suggestion ->
            SuggestionItem(suggestion.placeId, suggestion.address.description) { index ->
                suggestionJob?.cancel()
                // Any missing step (no posted list, item without id, no suggestion with that id)
                // ends the tap without change.
                val item = suggestionItemsLiveData.value?.get(index) ?: return@SuggestionItem
                val id = item.id ?: return@SuggestionItem
                val selected = this@AddressViewModel.suggestions.find { it.placeId == id } ?: return@SuggestionItem
                val coordinates = selected.address.coordinates
                if (coordinates == null) {
                    suggestionJob = viewModelScope.launch(Dispatchers.IO) { addressSearchUseCase.geocode(id) }
                } else {
                    val currentSuggestion =
                        this@AddressViewModel.suggestions.firstOrNull { it.placeId == id } ?: return@SuggestionItem
                    when (fieldType) {
                        AddressFieldType.PICKUP -> draft.pickupAddress = selected.address
                        else -> draft.destinationAddress = selected.address
                    }
                    viewModelScope.launch(Dispatchers.IO) { finishEditing() }
                }
            }
        }.toMutableList()
        // The header is added only when there are items, so an empty input gives an empty list. In
        // a non-empty list the header sits at index 0, before the suggestions.
        if (items.isNotEmpty()) {
            items.add(0, SectionHeaderItem(title = getString(R.string.addresses_screen_label_suggestions)))
        }
        return items
    }

    /**
     * Posts an empty list with no header.
     */
    internal fun clearSuggestions() {
        suggestions.clear()
        suggestionItemsLiveData.postValue(buildSuggestionItems(emptyList()))
    }

    /**
     * Clears the list, then the active field's address, then resets the view state.
     */
    internal fun resetState() {
        clearSuggestions()
        clearSelectedAddress()
        setViewState(0)
    }
}
