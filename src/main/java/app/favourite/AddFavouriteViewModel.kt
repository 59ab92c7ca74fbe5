/*
 * Turns the shared address search screen into an add-favourite screen: the title follows the
 * chosen favourite type, and saving passes the type and the selected address to a callback
 * supplied by the caller.
 */
package app.favourite

import android.app.Application
import app.address.repository.AddressRepository
import analytics.EventLogger
import base.getString
import com.belronex.booking.domain.FavouritesUseCase
import search.SearchAddressUseCase
import app.util.saveIfComplete
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.limolabs.hamiltoncab.R

abstract class AddFavouriteViewModel(
    application: Application,
    addressRepository: AddressRepository,
    searchRepository: SearchAddressUseCase,
    favouritesRepository: FavouritesUseCase,
    dismissAction: (() -> Unit)?,
    eventLogger: EventLogger,
    val onSaveCallback: ((DomainFavouriteType, DomainAddress) -> Unit)?
) : AddressSearchViewModel(application, addressRepository, searchRepository, favouritesRepository, dismissAction, eventLogger) {

    /**
     * Any type other than HOME or WORK gets the custom title, including the null that
     * resetFavouriteType passes.
     */
    override fun updateTitle(type: DomainFavouriteType?) {
        titleLive.postValue(when (type) {
            DomainFavouriteType.HOME -> getString(R.string.favourite_add_screen_title_home)
            DomainFavouriteType.WORK -> getString(R.string.favourite_add_screen_title_work)
            else -> getString(R.string.favourite_add_screen_title_custom)
        })
    }

    /**
     * With no callback nothing happens; otherwise the current favouriteType and selectedAddress go
     * to saveIfComplete, whose lambda forwards the typed pair to the callback.
     */
    override fun onSaveClicked() {
        onSaveCallback?.also { callback ->
            saveIfComplete(favouriteType, selectedAddress) { type: DomainFavouriteType, address: DomainAddress ->
                callback.invoke(type, address)
            }
        }
    }

}
