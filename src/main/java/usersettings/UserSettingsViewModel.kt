/*
 * Builds the settings list's rows from the favourites use case and opens the favourite flows by
 * class name. refresh loads the saved favourites and posts the rows. Each row carries a click that
 * starts either the manage flow with the favourite's id or the add flow with the type to create.
 * The flows start from whichever activity is on top.
 */
package usersettings

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belronex.booking.domain.FavouritesUseCase
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.limolabs.hamiltoncab.R
import favourites.FavouriteActionItem
import favourites.FavouriteCell
import favourites.FavouriteItem
import kotlinx.coroutines.launch
import lifecycle.ActivityProvider
import results.DataResult
import server.AddressServer

/**
 * The settings screen: the account's favourites (home, work, then the others), each opening its
 * edit screen, and the actions that add a home, a work or another favourite.
 */
class UserSettingsViewModel(
    application: Application,
    private val favouritesUseCase: FavouritesUseCase,
    private val activityProvider: ActivityProvider
) : BaseViewModel(application) {

    /** The rows the list shows, in order. */
    val favourites = MutableLiveData<List<FavouriteCell>>(emptyList())

    /**
     * Only a success posts rows; any other result leaves the list as it was, which is empty before
     * the first success.
     */
    override fun refresh() {
        viewModelScope.launch {
            val result = favouritesUseCase.execute()
            if (result is DataResult.ResourceSuccess) {
                val saved = result.data
                // The home and work slots are always present, as the saved favourite or its add
                // action, and the add-custom action always ends the list, so there are at least
                // three rows. For example, home saved, no work and two others give home, add work,
                // both others and add custom: five rows.
                favourites.postValue(
                    listOf(
                        saved.home?.let { favouriteItem(it, R.drawable.ic_home) }
                            ?: addAction(R.string.favourite_add_home_action, R.drawable.ic_home, AddressServer.HOME),
                        saved.work?.let { favouriteItem(it, R.drawable.ic_business) }
                            ?: addAction(R.string.favourite_add_work_action, R.drawable.ic_business, AddressServer.WORK)
                    ) + saved.favourites.map { favouriteItem(it, R.drawable.ic_favourites_empty) } +
                        addAction(R.string.favourite_add_custom_action, R.drawable.ic_favourites_empty, AddressServer.CUSTOM)
                )
            }
        }
    }

    /**
     * Shows the favourite's name and address; tapping it opens the manage flow for its id.
     */
    private fun favouriteItem(favourite: DomainFavourite, icon: Int) = FavouriteItem(
        favourite.name,
        favourite.address.description,
        ContextCompat.getDrawable(getApplication(), icon)
    ) { open(MANAGE_FAVOURITES_ACTIVITY, EXTRA_FAVOURITE_ID, favourite.id) }

    private fun addAction(label: Int, icon: Int, type: String) = FavouriteActionItem(
        getApplication<Application>().getString(label),
        ContextCompat.getDrawable(getApplication(), icon)
    ) { open(ADD_FAVOURITE_ACTIVITY, EXTRA_FAVOURITE_TYPE, type) }

    /**
     * Does nothing when no activity is on top; the intent names its target only by the class name
     * string.
     */
    private fun open(activityClassName: String, key: String, value: String) {
        activityProvider.getActivity()?.let { it.startActivity(Intent().setClassName(it, activityClassName).putExtra(key, value)) }
    }

    companion object {
        /**
         * These names must match the flow activities' fully qualified class names, since nothing
         * links them at compile time.
         */
        const val ADD_FAVOURITE_ACTIVITY = "com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity"
        const val MANAGE_FAVOURITES_ACTIVITY = "com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity"

        /** The type (home, work or custom) of the favourite the add flow saves. */
        const val EXTRA_FAVOURITE_TYPE = "favourite_type"

        /** The id of the favourite the manage flow edits. */
        const val EXTRA_FAVOURITE_ID = "favourite_id"
    }
}
