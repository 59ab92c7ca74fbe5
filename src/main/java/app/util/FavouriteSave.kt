package app.util

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** Calls [save] only when both the favourite's [type] and its [address] are known. */
fun saveIfComplete(type: DomainFavouriteType?, address: DomainAddress?, save: (DomainFavouriteType, DomainAddress) -> Unit) {
    if (type != null && address != null) save(type, address)
}
