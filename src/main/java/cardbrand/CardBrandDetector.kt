/*
 * Asks the card-payment SDK for the brand of a typed number and maps its brand onto the app's own
 * brand enum, case by case.
 */
package cardbrand

import com.belronex.core.data.model.payment.DomainCreditCardBrand
import com.stripe.android.model.CardBrand

/** Tells a card's brand from its number, through the card-payment SDK. */
class CardBrandDetector {
    /**
     * A number the SDK cannot match comes back as CardBrand.Unknown and so maps to UNKNOWN.
     */
    fun detectBrand(number: String?): DomainCreditCardBrand = when (CardBrand.fromCardNumber(number)) {
        CardBrand.Visa -> DomainCreditCardBrand.VISA
        CardBrand.MasterCard -> DomainCreditCardBrand.MASTERCARD
        CardBrand.AmericanExpress -> DomainCreditCardBrand.AMEX
        CardBrand.DinersClub -> DomainCreditCardBrand.DINERS
        CardBrand.Discover -> DomainCreditCardBrand.DISCOVER
        CardBrand.JCB -> DomainCreditCardBrand.JCB
        CardBrand.Unknown -> DomainCreditCardBrand.UNKNOWN
    }
}
