package geocoding

import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import results.DataResult
import server.AddressServer
import server.BookingServer

/**
 * The address at a point (reverse geocoding): the text of the nearest known place, at the point itself.
 * A point farther than [MAX_DISTANCE_KM] from every place has no address.
 */
class GetAddressForCoordinatesUseCase(private val addressServer: AddressServer) {
    suspend operator fun invoke(latitude: Double, longitude: Double): DataResult<DomainAddress?> {
        val place = addressServer.nearest(latitude, longitude)
        val distance = BookingServer.distanceKm(place.latitude, place.longitude, latitude, longitude)
        if (distance > MAX_DISTANCE_KM) {
            return DataResult.ResourceError(IllegalStateException("No address near $latitude, $longitude"))
        }
        return DataResult.ResourceSuccess(DomainAddress(place.description, GeoPoint(latitude, longitude)))
    }

    companion object {
        const val MAX_DISTANCE_KM = 2.0
    }
}
