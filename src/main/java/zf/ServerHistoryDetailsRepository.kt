/*
 * Assembles a HistoryDetails from the history server's booking and fare and the booking server's
 * driver and vehicle. Each part the servers lack becomes a null field, so only an unknown id is an
 * error.
 */
package zf

import app.model.VehicleInfo
import geo.GeoPoint
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import results.DataResult
import server.BookingServer
import server.HistoryServer

/** A past ride's details from the server's history: an error when the account has no booking of that id. */
class ServerHistoryDetailsRepository(
    private val history: HistoryServer,
    private val bookings: BookingServer
) : HistoryDetailsRepository {

    override suspend fun load(historyId: String): DataResult<HistoryDetails> {
        val booking = history.booking(historyId)
            ?: return DataResult.ResourceError(NoSuchElementException("No booking $historyId"))
        // The driver is looked up only when the booking names one.
        val driver = booking.driverId?.let(bookings::driver)
        val fare = history.fare(booking)
        // The pickup time, else the placing time, both in epoch millis and shown in the device's
        // zone.
        val time = booking.pickupTime ?: booking.placedAt
        // Discounts are always an empty list and the tip is always null from here.
        return DataResult.ResourceSuccess(
            HistoryDetails(
                id = historyId,
                status = booking.status,
                driver = driver?.let { HistoryDetails.Driver(it.name, it.phone) },
                vehicleInfo = driver?.vehicle?.let { VehicleInfo(it.make, it.model, it.color, it.maxPassengers) },
                pickup = booking.pickup?.toStop(),
                dropoff = booking.destination?.toStop(),
                summary = time?.let { OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) },
                fareDetails = fare?.let { HistoryDetails.FareDetails(it.amount, it.fees, it.total, emptyList()) },
                tip = null
            )
        )
    }

    /**
     * The coordinates are always set, so these stops never have null ones.
     */
    private fun BookingServer.Stop.toStop() = HistoryDetails.Stop(description, GeoPoint(latitude, longitude))
}
