package geocoding

import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import server.AddressServer

/** The address, with its position, of a place the search offered; null for an unknown place. */
class GeocodeUseCase(private val addressServer: AddressServer) {
    suspend operator fun invoke(placeId: String): DomainAddress? =
        addressServer.place(placeId)?.let { DomainAddress(it.description, GeoPoint(it.latitude, it.longitude)) }
}
