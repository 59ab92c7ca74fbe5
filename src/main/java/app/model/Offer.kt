package app.model

import fare.Fare

/** A vehicle offer of a fleet for the route: its vehicle, the minutes until pickup ([eta]) and its fare. */
data class Offer(
    val id: String,
    val fleetId: String,
    val name: String,
    val vehicleType: VehicleType,
    val seats: Int,
    val eta: Int?,
    val fare: Fare
)
