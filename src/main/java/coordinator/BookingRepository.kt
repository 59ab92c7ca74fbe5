package coordinator

import app.model.BookingDetails
import app.model.BookingStatus
import com.belronex.core.domain.model.address.DomainAddress
import errors.AppException
import geo.GeoPoint
import results.DataResult
import server.BookingServer

/** The placed booking's summary on the server, and what changed between two summaries of it. */
class BookingRepository(private val bookingServer: BookingServer) {

    /** The fields of [updated] that differ from [current] (the others null); an error when nothing changed. */
    suspend fun compare(current: BookingDetails, updated: BookingDetails): DataResult<BookingDetails> {
        val diff = BookingDetails(
            id = updated.id,
            status = updated.status.takeIf { it != current.status },
            pickupAddress = updated.pickupAddress.takeIf { it != current.pickupAddress },
            destinationAddress = updated.destinationAddress.takeIf { it != current.destinationAddress },
            summary = updated.summary.takeIf { it != current.summary }
        )
        return if (diff.status == null && diff.pickupAddress == null && diff.destinationAddress == null && diff.summary == null) {
            DataResult.ResourceError(AppException("Booking ${updated.id} has not changed"))
        } else {
            DataResult.ResourceSuccess(diff)
        }
    }

    /** The booking of [summary] as the server has it now. */
    suspend fun fetch(summary: BookingDetails): DataResult<BookingDetails> {
        val placed = bookingServer.bookingInProgress()?.takeIf { it.id == summary.id }
            ?: return DataResult.ResourceError(AppException("Booking ${summary.id} is not in progress"))
        return DataResult.ResourceSuccess(
            summary.copy(
                status = BookingStatus.values().find { it.name == placed.status },
                pickupAddress = placed.pickup?.let { DomainAddress(it.description, GeoPoint(it.latitude, it.longitude)) },
                destinationAddress = placed.destination?.let { DomainAddress(it.description, GeoPoint(it.latitude, it.longitude)) }
            )
        )
    }
}
