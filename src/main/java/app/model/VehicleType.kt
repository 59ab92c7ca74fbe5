package app.model

/** The kind of vehicle an offer is for. */
enum class VehicleType { SEDAN, VAN, WHEELCHAIR }
