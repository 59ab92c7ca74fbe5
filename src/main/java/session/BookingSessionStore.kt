package session

import server.OfferServer

/** The choices made while building the booking (coupon, custom fields), kept on the server. */
class BookingSessionStore(private val offerServer: OfferServer) {

    fun clear() = offerServer.clearChoices()
}
