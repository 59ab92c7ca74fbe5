package carddetection

import com.stripe.android.model.CardBrand

/** What the card-number field needs of a card's brand: the number's length and where it is spaced. */
class CardDetector {
    @JvmField
    val brandDetector = BrandDetector()

    class BrandDetector {
        fun getBrand(number: String): CardBrand = CardBrand.fromCardNumber(number)
    }
}
