package state

import model.Booking

/** The booking kept for the account: one placed and in progress, a draft, or none. */
sealed class StoredBooking {
    class Active(val booking: Booking) : StoredBooking()
    class Draft(val booking: Booking) : StoredBooking()
    object None : StoredBooking()
}
