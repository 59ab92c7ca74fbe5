package app.domain

import app.model.Offer
import fare.Fare
import results.DataResult

/** The fare of an offer as the server prices it now (after a coupon, say). */
class OfferPriceUseCase(private val offerRepository: OfferRepository) {

    suspend fun loadOfferPrice(offer: Offer): DataResult<Fare> =
        when (val result = offerRepository.getOffers(offer.fleetId)) {
            is DataResult.ResourceSuccess -> result.data.find { it.id == offer.id }
                ?.let { DataResult.ResourceSuccess(it.fare) }
                ?: DataResult.ResourceError(IllegalStateException("No offer ${offer.id}"))
            is DataResult.ResourceError -> result
        }
}
