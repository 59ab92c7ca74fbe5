package resources

import app.model.BookingDetails

/**
 * Gives the bookings of one tab of the ride history a page at a time, newest first: page 0, then 1, ...; a page
 * shorter than [PAGE_SIZE] is the last.
 */
fun interface HistoryPageLoader {
    suspend fun load(page: Int): List<BookingDetails>

    companion object {
        const val PAGE_SIZE = 20
    }
}
