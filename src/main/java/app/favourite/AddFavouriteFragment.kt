package app.favourite

import android.app.Application
import analytics.EventLogger
import app.address.repository.AddressRepository
import com.belronex.booking.domain.FavouritesUseCase
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import search.SearchAddressUseCase

/** The add-favourite flow's first screen: an address searched for the favourite type the flow was started with. */
class AddFavouriteFragment : AddressSearchFragment<AddFavouriteFragment.SearchViewModel>(SearchViewModel::class.java) {

    /** The add-favourite search: its type (and title) from the flow's start; a chosen address goes to [onSaveCallback]. */
    class SearchViewModel(
        application: Application,
        addressRepository: AddressRepository,
        searchRepository: SearchAddressUseCase,
        favouritesRepository: FavouritesUseCase,
        dismissAction: (() -> Unit)?,
        eventLogger: EventLogger,
        onSaveCallback: ((DomainFavouriteType, DomainAddress) -> Unit)?
    ) : AddFavouriteViewModel(application, addressRepository, searchRepository, favouritesRepository, dismissAction, eventLogger, onSaveCallback) {
        init {
            onFavouriteTypeSelected(null)
        }
    }
}
