package store

import model.toBooking
import server.BookingServer
import state.StoredBooking

/** Where the booking screen finds its booking again: the one in progress first, else the draft. */
class BookingStore(private val bookingServer: BookingServer) {
    suspend fun loadBooking(): StoredBooking {
        bookingServer.bookingInProgress()?.let { return StoredBooking.Active(it.toBooking(bookingServer)) }
        bookingServer.draft()?.let { return StoredBooking.Draft(it.toBooking(bookingServer)) }
        return StoredBooking.None
    }
}
