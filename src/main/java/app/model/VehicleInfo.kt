/*
 * The assigned vehicle's make, model and colour, all nullable, plus an optional passenger limit.
 */
package app.model

data class VehicleInfo(val make: String?, val model: String?, val color: String?, val maxPassengers: Int? = null)
