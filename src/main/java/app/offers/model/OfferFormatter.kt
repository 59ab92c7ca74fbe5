package app.offers.model

import androidx.lifecycle.AndroidViewModel
import app.format.PercentFormat
import app.format.PriceFormat
import base.getString
import com.limolabs.hamiltoncab.booking.R
import fare.Fare
import fare.format.FareFormatter
import sc.Discount
import sc.DiscountType

/** The texts of an offer's summary. */
object OfferFormatter {

    /** The fare as shown, and as read out by accessibility; empty without a fare. */
    fun fareTexts(fareFormatter: FareFormatter, price: Fare?): Pair<String, String> =
        price?.let(fareFormatter::formatFare)?.let { it.displayValue to it.accessibilityValue } ?: ("" to "")

    /** What kind of price the fare is. */
    fun priceTitle(viewModel: AndroidViewModel, price: Fare?): String = when (price?.type) {
        Fare.Type.FIXED -> viewModel.getString(R.string.offers_screen_label_price_fixed)
        Fare.Type.ESTIMATED -> viewModel.getString(R.string.offers_screen_label_price_estimated)
        Fare.Type.RANGE -> viewModel.getString(R.string.offers_screen_label_price_range)
        null -> ""
    }

    /** The coupon's discount on the fare, if one applies and [showDiscount]. */
    fun details(
        viewModel: AndroidViewModel,
        priceFormatter: PriceFormat,
        percentFormatter: PercentFormat,
        discount: Discount?,
        showDiscount: Boolean
    ): String = when {
        discount == null || !showDiscount -> ""
        discount.type == DiscountType.PERCENT ->
            viewModel.getString(R.string.offers_screen_label_discount, percentFormatter.format(discount.percent?.toInt()))
        else -> viewModel.getString(R.string.offers_screen_label_discount, priceFormatter.format(discount.percent))
    }
}
