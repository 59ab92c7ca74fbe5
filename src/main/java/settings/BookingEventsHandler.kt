package settings

import com.belronex.booking.domain.BookingEvent

/** Acts on the events the screens around the booking flow send it (a favourite picked, a screen closed). */
fun interface BookingEventsHandler {
    fun handle(event: BookingEvent)
}
