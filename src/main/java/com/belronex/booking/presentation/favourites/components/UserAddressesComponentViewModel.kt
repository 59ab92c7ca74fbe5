/*
 * Builds the address list for the favourites screen and turns taps on it into events for
 * observers. load() fetches favourites and recents on the IO dispatcher into shared mutable
 * fields, then a completion handler flattens them into list items posted to items and compares
 * their ids with the previous load. The click handlers map a list position back to an id through
 * items, so they only work once a load has posted a list. Each outcome is posted to a LiveData
 * wrapped in Event, and LimitReachedEvent is posted when custom favourites are at FAVOURITE_LIMIT.
 */
package com.belronex.booking.presentation.favourites.components

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import geocoding.GeocodeUseCase
import com.belronex.booking.domain.BookingEvent.FavouriteSelected
import com.belronex.booking.domain.FavouritesUseCase
import com.belronex.booking.domain.RecentsUseCase
import com.belronex.booking.domain.model.AddressModel
import com.belronex.booking.presentation.addresses.AddressListItem
import com.belronex.booking.presentation.addresses.AddressHeaderItem
import com.belronex.booking.presentation.addresses.FavouriteAddressItem
import com.belronex.booking.presentation.addresses.RecentAddressItem
import results.DataResult
import com.belronex.core.domain.model.favourites.DomainFavourite
import base.BaseViewModel
import event.Event
import androidx.lifecycle.MutableLiveData
import base.getDrawable
import base.getString
import favouriteevents.LimitReachedEvent
import favourites.AddressEvent
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID

class UserAddressesComponentViewModel(
    application: Application,
    private val favouritesUseCase: FavouritesUseCase,
    private val recentsUseCase: RecentsUseCase,
    private val geocodeUseCase: GeocodeUseCase,
    private val onAddressSelected: (FavouriteSelected) -> Unit): BaseViewModel(application) {

    private var loadJob: Job? = null
    private var pendingJob: Job? = null

    val selectedFavourite = MutableLiveData<Event<DomainFavourite>>()
    val recentToFavourite = MutableLiveData<Event<AddressModel>>()
    val selectedRecent = MutableLiveData<Event<AddressModel>>()
    val items = MutableLiveData<List<AddressListItem>>()
    val addressActions = MutableLiveData<Event<AddressAction>>()
    val addressSelections = MutableLiveData<Event<AddressEvent>>()

    /** Posted when a load finds other favourites or recents than the load before it. */
    val refreshEvent = MutableLiveData<Unit>()
    /**
     * Ids of home, work, custom favourites and recents from the last finished load, in that order;
     * null until the first load finishes, so the first load never posts refreshEvent.
     */
    private var loadedIds: List<String?>? = null

    private val favourites: MutableList<DomainFavourite> = mutableListOf()
    private var homeFavourite: DomainFavourite? = null
    private var workFavourite: DomainFavourite? = null
    private val recents: MutableList<AddressModel> = mutableListOf()

    /**
     * Replaces home, work and custom favourites only on ResourceSuccess; any other result leaves
     * the values from the previous load in place.
     */
    private suspend fun loadFavourites() {
        favouritesUseCase.execute().let { favouritesResponse ->
            if (favouritesResponse is DataResult.ResourceSuccess) {
                favourites.clear()
                homeFavourite = favouritesResponse.value.home
                workFavourite = favouritesResponse.value.work
                favourites.addAll(favouritesResponse.value.favourites)
            }
        }
    }

    /**
     * Same pattern for recents: the list is cleared and refilled only on success, so a failed
     * fetch keeps the previous recents.
     */
    private suspend fun loadRecents() {
        recentsUseCase.execute().let {
            if (it is DataResult.ResourceSuccess) {
                recents.clear()
                recents.addAll(it.value.addresses)
            }
        }
    }

    // Looks up the home, work or custom favourite behind the clicked list item and publishes it
    fun onFavouriteClicked(position: Int) {
        // The position indexes the combined list built by load(), headers and placeholders
        // included; placeholder ids are random UUIDs, so tapping one finds no favourite and posts
        // nothing.
        val id = items.value?.get(position)?.id ?: return
        // Null home or work entries never match because it?.id is then null and id is not.
        listOf(homeFavourite, workFavourite, *favourites.toTypedArray())
            .firstOrNull { it?.id == id }
            ?.let { selectedFavourite.postValue(Event(it)) }
    }

    override fun load() {
        // A new fetch starts only when none is running, so repeated calls while loading share one
        // job.
        if (loadJob?.isActive != true) {
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                loadFavourites()
                loadRecents()
            }
        }

        // If the job has already completed, this handler runs straight away; it may run on a
        // background thread, which is why the results go out with postValue.
        loadJob?.invokeOnCompletion {
            // Order is header, home (or its add placeholder), work (or its add placeholder),
            // custom favourites, add-custom placeholder; for example 2 customs give 6 items.
            val favouritesList = listOf(
                getHeaderItem(),
                getHomeFavouriteItem(),
                getWorkFavouriteItem(),
                *getRegularFavouritesItems().toTypedArray(),
                getCreateFavouriteItem())

            val recentsList = mutableListOf<AddressListItem>()
            // The recents header appears only when there is at least one recent; 3 recents add 4
            // items, so the example above becomes a 10-item list.
            if (recents.isNotEmpty()) {
                recentsList.add(getHeaderItem(R.string.addresses_screen_label_recents))
                recentsList.addAll(getRecentsListItems())
            }

            items.postValue(favouritesList + recentsList)
            postRefreshIfChanged()
        }
    }

    private fun postRefreshIfChanged() {
        // Placeholders are left out, so their fresh UUIDs on each load never trigger a refresh; a
        // missing home or work shows up as null.
        val ids = listOf(homeFavourite?.id, workFavourite?.id) + favourites.map { it.id } + recents.map { it.id }
        // For example [h1, null, f1] followed by [h1, w1, f1] posts refreshEvent, and an identical
        // list posts nothing.
        if (loadedIds != null && loadedIds != ids) refreshEvent.postValue(Unit)
        loadedIds = ids
    }

    fun onAddFavourite(action: AddressAction) {
        // Only ADD_CUSTOM is limited, and the count covers custom favourites alone; with 5 customs
        // the limit event is posted while adding home or work still goes through.
        if (action == AddressAction.ADD_CUSTOM && favourites.size >= FAVOURITE_LIMIT) {
            addressSelections.postValue(Event(LimitReachedEvent))
        } else {
            addressActions.postValue(Event(action))
        }
    }

    fun onRecentClicked(position: Int) {
        // Same position-to-id lookup as for favourites; a stale position or an id not among
        // recents posts nothing.
        val id = items.value?.get(position)?.id ?: return
        recents.firstOrNull { it.id == id }?.let { selectedRecent.postValue(Event(it)) }
    }

    /** A recent to keep goes to the screen that saves favourites, unless the limit is reached. */
    fun onRecentFavouriteClicked(position: Int) {
        val id = items.value?.get(position)?.id ?: return
        val recent = recents.firstOrNull { it.id == id } ?: return
        // Uses the same custom favourite count as onAddFavourite.
        if (favourites.size >= FAVOURITE_LIMIT) {
            addressSelections.postValue(Event(LimitReachedEvent))
        } else {
            recentToFavourite.postValue(Event(recent))
        }
    }

    /**
     * Defaults to the favourites header; the recents header passes its own string.
     */
    private fun getHeaderItem(@StringRes textRes: Int = R.string.addresses_screen_label_favourites) =
        AddressHeaderItem(text = getString(textRes))

    private fun getHomeFavouriteItem(): AddressListItem {
        // With a saved home this is a tappable item showing its address; otherwise it is an
        // add-home placeholder with no subtitle and a random id.
        return homeFavourite?.let {
            createItem(
                id = it.id,
                displayName = getString(R.string.favourite_display_name_home),
                address = it.address.description,
                iconRes = R.drawable.ic_home,
                clickHandler = HomeSelectionHandler(this),
                shouldAnimate = true
            )
        } ?: createPlaceholderItem(
            displayName = getString(R.string.favourite_display_name_home),
            iconRes = R.drawable.ic_home,
            clickHandler = AddHomeHandler(this)
        )
    }

    private fun getWorkFavouriteItem(): AddressListItem {
        return workFavourite?.let {
            createItem(
                id = it.id,
                displayName = getString(R.string.favourite_display_name_work),
                address = it.address.description,
                iconRes = R.drawable.ic_business,
                clickHandler = WorkSelectionHandler(this),
                shouldAnimate = true
            )
        } ?: createPlaceholderItem(
            displayName = getString(R.string.favourite_display_name_work),
            iconRes = R.drawable.ic_business,
            clickHandler = AddWorkHandler(this)
        )
    }

    private fun getCreateFavouriteItem() = createPlaceholderItem(
            displayName = getString(R.string.favourite_add_custom_action),
            iconRes = R.drawable.selector_recent_create_favourite,
            clickHandler = AddCustomFavouriteHandler(this))

    /**
     * Every custom favourite shares one icon and one FavouriteClickHandler and animates.
     */
    private fun getRegularFavouritesItems() = favourites.map {
        createItem(it.id, it.name, it.address.description, R.drawable.ic_favourites_empty, FavouriteClickHandler(this), true)
    }

    private fun getRecentsListItems() =
        recents.map {
            RecentAddressItem(
                id = it.id,
                address = it.address.description,
                selectionHandler = RecentSelectHandler(this),
                favouritesHandler = RecentFavouriteHandler(this)
            )
        }

    /**
     * Each call with no id gets a new random UUID, so placeholder ids differ between loads.
     */
    private fun createPlaceholderItem(
        id: String = UUID.randomUUID().toString(),
        displayName: String,
        @DrawableRes iconRes: Int,
        clickHandler: (Int) -> Unit,
        shouldAnimate: Boolean = false): AddressListItem =
        createItem(id = id, displayName = displayName, iconRes = iconRes, clickHandler = clickHandler, shouldAnimate = shouldAnimate)

    /**
     * A null address becomes a null subtitle, as used by placeholders.
     */
    private fun createItem(
        id: String,
        displayName: String,
        address: String? = null,
        @DrawableRes iconRes: Int,
        clickHandler: (Int) -> Unit,
        shouldAnimate: Boolean = false): AddressListItem =
        FavouriteAddressItem(id = id, title = displayName, subtitle = address, iconDrawable = getDrawable(iconRes), onClick = clickHandler, shouldAnimate = shouldAnimate)

    companion object {
        /** The most custom favourites an account keeps. */
        const val FAVOURITE_LIMIT = 5
    }
}
