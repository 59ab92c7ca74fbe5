package booking

import app.model.BookingDetails
import bookingresult.BookingResult
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import server.BookingServer

/** The route of the account's draft booking on the server; no draft yet is an empty route. */
class BookingRepository(private val bookingServer: BookingServer) {
    suspend fun load(): BookingResult = runCatching {
        val draft = bookingServer.draft()
        BookingDetails(
            address = draft?.pickup?.description,
            pickupAddress = draft?.pickup?.toAddress(),
            destinationAddress = draft?.destination?.toAddress()
        )
    }.fold({ BookingResult.Success(it) }, { BookingResult.Failure(it) })

    private fun BookingServer.Stop.toAddress() = DomainAddress(description, GeoPoint(latitude, longitude))
}
