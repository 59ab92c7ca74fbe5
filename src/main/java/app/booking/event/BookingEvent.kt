package app.booking.event

import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** What the screen that started a flow asked it to do. */
sealed class BookingEvent {
    /** A favourite of [type] is to be added. */
    data class FavouriteSelected(val type: DomainFavouriteType) : BookingEvent()
}
