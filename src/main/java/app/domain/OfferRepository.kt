/*
 * Prices vehicle offers for the route of the booking draft. Both public calls go through route,
 * which reads the draft's pickup and destination as points and runs the given server call with
 * them. A missing pickup, destination, chosen offer or offer becomes a ResourceError instead of an
 * exception. toOffer maps each server offer onto the app's Fare and VehicleType.
 */
package app.domain

import app.model.Offer
import app.model.VehicleType
import fare.Fare
import results.DataResult
import server.BookingServer
import server.OfferServer

/** The vehicle offers for the route of the booking being built, priced by the server. */
class OfferRepository(private val offerServer: OfferServer, private val bookingServer: BookingServer) {

    suspend fun getOffers(fleetId: String): DataResult<List<Offer>> = route { pickup, dropoff ->
        offerServer.offers(fleetId, pickup, dropoff).map(::toOffer)
    }

    /** The offer chosen for the booking, as priced now. */
    suspend fun getCurrentOffer(): DataResult<Offer> = route { pickup, dropoff ->
        val id = checkNotNull(offerServer.currentChoices().offerId) { "No offer chosen" }
        toOffer(checkNotNull(offerServer.offer(id, pickup, dropoff)) { "No offer $id" })
    }

    /**
     * Only IllegalStateException is caught, which is what checkNotNull throws here; other
     * exceptions from the server calls reach the caller.
     */
    private fun <T> route(block: (OfferServer.Point, OfferServer.Point) -> T): DataResult<T> = try {
        val draft = bookingServer.draft()
        val pickup = checkNotNull(draft?.pickup) { "No pickup" }
        val dropoff = checkNotNull(draft?.destination) { "No destination" }
        DataResult.ResourceSuccess(block(OfferServer.Point(pickup.latitude, pickup.longitude), OfferServer.Point(dropoff.latitude, dropoff.longitude)))
    } catch (e: IllegalStateException) {
        DataResult.ResourceError(e)
    }

    private fun toOffer(offer: OfferServer.VehicleOffer): Offer {
        val price = offer.price
        // Any price type other than fixed or estimated is read as a range, so a missing min or max
        // fails the whole load as an error.
        val fare = when (price.type) {
            OfferServer.FARE_FIXED -> Fare(Fare.Type.FIXED, fixedPrice = price.fixed)
            OfferServer.FARE_ESTIMATED -> Fare(Fare.Type.ESTIMATED, estimatedPrice = price.estimated)
            else -> Fare(Fare.Type.RANGE, range = Fare.Range(checkNotNull(price.min), checkNotNull(price.max)))
        }
        // Any other kind, unknown ones included, becomes a sedan.
        val type = when (offer.kind) {
            OfferServer.KIND_VAN -> VehicleType.VAN
            OfferServer.KIND_WHEELCHAIR -> VehicleType.WHEELCHAIR
            else -> VehicleType.SEDAN
        }
        return Offer(offer.id, offer.fleetId, offer.name, type, offer.seats, offer.etaMinutes, fare)
    }
}
