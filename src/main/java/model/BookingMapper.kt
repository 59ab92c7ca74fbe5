package model

import app.model.BookingStatus
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import server.BookingServer

/** The server's booking as the app keeps it; the ETA is the assigned driver's to the pickup. */
fun BookingServer.Booking.toBooking(server: BookingServer): Booking {
    val assigned = driverId?.let(server::driver)
    return Booking(
        id = id,
        pickupAddress = pickup?.toAddress(),
        destinationAddress = destination?.toAddress(),
        status = status?.let(BookingStatus::valueOf),
        driver = assigned?.let { Driver(DriverLocation(GeoPoint(it.latitude, it.longitude))) },
        pickupTime = pickupTime?.let { OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) },
        eta = pickup?.let { stop -> assigned?.let { server.etaMinutes(it, stop.latitude, stop.longitude) } }
    )
}

/** The booking as the server keeps a draft; an address without a position is left out. */
fun Booking.toDraft(): BookingServer.Booking = BookingServer.Booking(
    pickup = pickupAddress?.toStop(),
    destination = destinationAddress?.toStop(),
    pickupTime = pickupTime?.toInstant()?.toEpochMilli()
)

private fun BookingServer.Stop.toAddress() = DomainAddress(description, GeoPoint(latitude, longitude))

private fun DomainAddress.toStop(): BookingServer.Stop? =
    coordinates?.let { BookingServer.Stop(description.orEmpty(), it.latitude, it.longitude) }
