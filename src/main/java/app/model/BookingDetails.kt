package app.model

import com.belronex.core.domain.model.address.DomainAddress
import org.threeten.bp.OffsetDateTime

/**
 * A placed booking as the ride screens show it: its status, the driver and vehicle once assigned,
 * when the driver is due ([problemDate]: at the pickup, or at the destination once on board) and
 * how far the driver is ([distanceEstimate]). While it is being built (no id yet), the address
 * screens edit its route ([pickupAddress], [destinationAddress]). In the ride history it has the
 * reference the passenger quotes ([reference]) and the time it was for ([summary]).
 */
data class BookingDetails(
    @JvmField val id: String? = null,
    val localId: String? = null,
    val address: String? = null,
    val status: BookingStatus? = null,
    val problemDate: OffsetDateTime = OffsetDateTime.now(),
    val distanceEstimate: String? = null,
    val driverName: String? = null,
    val driverPhotoPath: String? = null,
    val vehicle: VehicleInfo? = null,
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    val reference: String? = null,
    val summary: OffsetDateTime? = null
)
