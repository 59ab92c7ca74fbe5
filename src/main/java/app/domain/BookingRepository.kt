package app.domain

import app.model.Offer
import server.OfferServer

/** The choices made for the booking being built. */
class BookingRepository(private val offerServer: OfferServer) {

    suspend fun setOffer(offer: Offer) {
        offerServer.currentChoices().offerId = offer.id
    }
}
