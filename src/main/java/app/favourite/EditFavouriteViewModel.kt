/*
 * Turns the shared address search screen into an edit-favourite screen: titles use the edit
 * strings, and saving publishes the selected address before notifying a callback that takes no
 * arguments.
 */
package app.favourite

import android.app.Application
import app.address.repository.AddressRepository
import analytics.EventLogger
import base.getString
import com.belronex.booking.domain.FavouritesUseCase
import search.SearchAddressUseCase
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.limolabs.hamiltoncab.R

class EditFavouriteViewModel(
    application: Application,
    addressRepository: AddressRepository,
    searchRepository: SearchAddressUseCase,
    favouritesRepository: FavouritesUseCase,
    dismissAction: (() -> Unit)?,
    eventLogger: EventLogger,
    val onSaveCallback: (() -> Unit)?
) : AddressSearchViewModel(application, addressRepository, searchRepository, favouritesRepository, dismissAction, eventLogger) {

    override fun updateTitle(type: DomainFavouriteType?) {
        titleLive.postValue(when (type) {
            DomainFavouriteType.HOME -> getString(R.string.favourite_edit_screen_title_home)
            DomainFavouriteType.WORK -> getString(R.string.favourite_edit_screen_title_work)
            else -> getString(R.string.favourite_edit_screen_title_custom)
        })
    }

    /**
     * Unlike the add flow, saving runs no completeness check here. The current address is posted
     * to selectedAddressLive, which the fragment observes, and the optional callback fires
     * afterwards.
     */
    override fun onSaveClicked() {
        selectedAddressLive.postValue(selectedAddress)
        onSaveCallback?.invoke()
    }

}
