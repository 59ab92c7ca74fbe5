/*
 * Reads the signed-in account's booking from the server into a BookingFetchResult. A booking in
 * progress gives Found, with its id, route and time. Without one, a draft gives Pending, and no
 * draft gives NotFound.
 */
package bookings

import app.model.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import fetching.BookingFetchResult
import geo.GeoPoint
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import server.BookingServer

/** The signed-in account's placed booking on the server, with its route and the time it is for. */
class BookingRepository(private val bookingServer: BookingServer) {

    fun getBooking(): BookingFetchResult {
        val placed = bookingServer.bookingInProgress()
            ?: return if (bookingServer.draft() != null) BookingFetchResult.Pending else BookingFetchResult.NotFound
        // The pickup time, in epoch millis, becomes an OffsetDateTime in the device's current
        // zone. A missing time or stop stays null.
        return BookingFetchResult.Found(
            BookingDetails(
                id = placed.id,
                address = placed.pickup?.description,
                pickupAddress = placed.pickup?.toAddress(),
                destinationAddress = placed.destination?.toAddress(),
                summary = placed.pickupTime?.let { OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
            )
        )
    }

    private fun BookingServer.Stop.toAddress() = DomainAddress(description, GeoPoint(latitude, longitude))
}
