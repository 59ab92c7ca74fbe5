package model

import app.model.BookingStatus
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import org.threeten.bp.OffsetDateTime

/**
 * A booking: a draft while [id] is null, then placed. [pickupTime] is set for a booking made for later;
 * [eta] is the minutes until the driver reaches the pickup.
 */
class Booking(
    var id: String? = null,
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    var status: BookingStatus? = null,
    var driver: Driver? = null,
    var pickupTime: OffsetDateTime? = null,
    var eta: Int? = null
)

/** The driver of a placed booking. */
class Driver(val location: DriverLocation?)

/** Where the driver's vehicle is. */
class DriverLocation(val coordinates: GeoPoint?)
