package zf

import app.model.VehicleInfo
import geo.GeoPoint
import org.threeten.bp.OffsetDateTime
import sc.Discount

/**
 * One past ride as the history's details screen shows it: driver and vehicle, route, when it was for ([summary]), its
 * fare and tip, and its [status] (a server status name: FINISHED, CANCELLED, or that of a ride under way).
 */
data class HistoryDetails(
    val id: String,
    val status: String?,
    val driver: Driver?,
    val vehicleInfo: VehicleInfo?,
    val pickup: Stop?,
    val dropoff: Stop?,
    val summary: OffsetDateTime?,
    val fareDetails: FareDetails?,
    val tip: Tip?
) {
    data class Driver(val name: String?, val phone: String?)

    data class Stop(val description: String?, val coordinates: GeoPoint?)

    data class FareDetails(val amount: Double?, val fees: Double?, val total: Double?, val discounts: List<Discount>?)

    data class Tip(val discount: Discount?)
}
