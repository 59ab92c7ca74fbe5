/*
 * Reads the account's saved addresses from the address server and splits them by type into home,
 * work and custom. execute turns any exception from the fetch or the mapping into a ResourceError
 * instead of throwing. onFavouriteSelected records a picked favourite as a recent address.
 */
package com.belronex.booking.domain

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import geo.GeoPoint
import results.DataResult
import server.AddressServer

/** The account's saved addresses: its home, its work and the others under their own names. */
class FavouritesUseCase(private val addressServer: AddressServer) {

    class Favourites(val home: DomainFavourite?, val work: DomainFavourite?, val favourites: List<DomainFavourite>)

    suspend fun execute(): DataResult<Favourites> = runCatching {
        val saved = addressServer.favourites()
        /**
         * valueOf runs only on entries of the three types. If any of them has no enum entry of the
         * same upper-cased name, the whole result is an error.
         */
        fun ofType(type: String) = saved.filter { it.type == type }.map { it.toDomain() }
        /**
         * If several homes or works are saved, only the first of each is kept. The rest are
         * dropped, not moved to the custom list.
         */
        Favourites(ofType(AddressServer.HOME).firstOrNull(), ofType(AddressServer.WORK).firstOrNull(), ofType(AddressServer.CUSTOM))
    }.fold({ DataResult.ResourceSuccess(it) }, { DataResult.ResourceError(it) })

    /** A favourite picked as an address goes first among the recent addresses. */
    suspend fun onFavouriteSelected(favourite: DomainFavourite) {
        // A favourite without coordinates is not recorded.
        favourite.address.coordinates?.let {
            addressServer.addRecent(favourite.address.description.orEmpty(), it.latitude, it.longitude)
        }
    }

    private fun AddressServer.Favourite.toDomain() =
        DomainFavourite(id, name, DomainAddress(description, GeoPoint(latitude, longitude)), DomainFavouriteType.valueOf(type.uppercase()))
}
