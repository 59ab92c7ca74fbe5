package addresses

import app.model.BookingStatus
import com.belronex.core.domain.model.address.DomainAddress
import errors.AppException
import geo.GeoPoint
import model.Booking
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import results.DataResult
import server.BookingServer

/**
 * The account's current booking on the server: the one placed and not finished, else the one being built. A
 * booking placed for a later time is UPCOMING_BOOKING until that time.
 */
class AddressRepository(private val bookingServer: BookingServer) {

    suspend fun currentBooking(): DataResult<Booking> {
        val booking = bookingServer.bookingInProgress() ?: bookingServer.draft()
            ?: return DataResult.ResourceError(AppException("No current booking"))
        val upcoming = (booking.pickupTime ?: 0L) > System.currentTimeMillis()
        return DataResult.ResourceSuccess(
            Booking(
                id = booking.id,
                pickupAddress = booking.pickup?.toAddress(),
                destinationAddress = booking.destination?.toAddress(),
                status = if (upcoming) BookingStatus.UPCOMING_BOOKING else BookingStatus.values().find { it.name == booking.status },
                pickupTime = booking.pickupTime?.let { OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
            )
        )
    }

    /** Drops the booking being built. */
    suspend fun clearBooking() {
        bookingServer.clearDraft()
    }

    private fun BookingServer.Stop.toAddress() = DomainAddress(description, GeoPoint(latitude, longitude))
}
