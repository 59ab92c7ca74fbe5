package app.favourite.shared

import androidx.lifecycle.ViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** The add-favourite flow's choice, shared by its screens: the favourite's type and the address searched for it. */
class SharedFavouriteViewModel : ViewModel() {
    var type: DomainFavouriteType? = null
    var address: DomainAddress? = null
}
