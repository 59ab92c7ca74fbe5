package favouriteevents

import favourites.AddressEvent

/** No more favourites can be saved. */
object LimitReachedEvent : AddressEvent()
