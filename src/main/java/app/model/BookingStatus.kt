package app.model

/**
 * Where a placed booking is on its way: the driver heading to the pickup, waiting there, the passenger on board,
 * or the ride over; [showDriver] while the passenger has a driver to see.
 */
enum class BookingStatus(val showDriver: Boolean = false) {
    DRIVER_EN_ROUTE(showDriver = true),
    PASSENGER_ON_BOARD(showDriver = true),
    ARRIVED_AT_PICKUP(showDriver = true),
    FINISHED,
    UPCOMING_BOOKING
}
