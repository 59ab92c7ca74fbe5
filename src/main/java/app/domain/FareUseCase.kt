package app.domain

import results.DataResult
import sc.Discount
import sc.DiscountType
import server.OfferServer

/** The discount of the coupon chosen for the booking; an error when none is. */
class FareUseCase(private val offerServer: OfferServer) {

    suspend operator fun invoke(): DataResult<Discount> {
        val code = offerServer.currentChoices().couponCode
        val coupon = offerServer.coupons().find { it.code == code }
            ?: return DataResult.ResourceError(IllegalStateException("No coupon"))
        return DataResult.ResourceSuccess(Discount(DiscountType.PERCENT, coupon.percent.toDouble()))
    }
}
