// Part of the stand-in for the company's server: each account's ride history (the bookings the booking part finished or cancelled, and the one under way or booked for later), a page at a time, with the fare of each ride computed from its route.
package server

import kotlin.math.roundToInt

class HistoryServer(private val bookingServer: BookingServer) {

    /** A past ride's fare: what the route cost ([amount]), fees and the total charged. */
    class Fare(val amount: Double, val fees: Double, val total: Double)

    /** The account's rides, newest first: the one under way (once due), then the finished ones. */
    fun rides(page: Int, pageSize: Int): List<BookingServer.Booking> {
        val underWay = bookingServer.bookingInProgress()?.takeIf { !isForLater(it) }
        return page(listOfNotNull(underWay) + ended(BookingServer.STATUS_FINISHED), page, pageSize)
    }

    /** The account's booking made for later that is not yet due. */
    fun upcoming(page: Int, pageSize: Int): List<BookingServer.Booking> =
        page(listOfNotNull(bookingServer.bookingInProgress()?.takeIf(::isForLater)), page, pageSize)

    /** The account's cancelled bookings, newest first. */
    fun cancelled(page: Int, pageSize: Int): List<BookingServer.Booking> =
        page(ended(BookingServer.STATUS_CANCELLED), page, pageSize)

    /** One of the account's bookings, past or current, by its id. */
    fun booking(id: String): BookingServer.Booking? =
        (listOfNotNull(bookingServer.bookingInProgress()) + bookingServer.pastBookings()).find { it.id == id }

    /**
     * The fare of a finished ride: [BASE_FARE] plus [PER_KM] for each kilometre from pickup to destination, to the
     * cent; none for a ride that did not finish.
     */
    fun fare(booking: BookingServer.Booking): Fare? {
        if (booking.status != BookingServer.STATUS_FINISHED) return null
        val pickup = booking.pickup ?: return null
        val destination = booking.destination ?: return null
        val distance = BookingServer.distanceKm(pickup.latitude, pickup.longitude, destination.latitude, destination.longitude)
        val amount = ((BASE_FARE + PER_KM * distance) * 100).roundToInt() / 100.0
        return Fare(amount, 0.0, amount)
    }

    private fun isForLater(booking: BookingServer.Booking) = (booking.pickupTime ?: 0L) > System.currentTimeMillis()

    private fun ended(status: String) = bookingServer.pastBookings().filter { it.status == status }.reversed()

    private fun page(bookings: List<BookingServer.Booking>, page: Int, pageSize: Int) =
        bookings.drop(page * pageSize).take(pageSize)

    companion object {
        const val BASE_FARE = 3.5
        const val PER_KM = 1.8
    }
}
