package navigation

/** Logged when the delivery's pickup search screen shows. */
object PickupNavigation

/** Logged when the delivery's destination search screen shows. */
object DestinationNavigation
