package navigation

/** Where the offer screen went last: the destination of the editor it opened, null before any. */
class OfferNavigationState {
    var lastDestination: Int? = null
}
