package googlepay

import org.json.JSONArray
import org.json.JSONObject

/**
 * A Google Pay API request (version 2) for a card payment of [totalPrice] in [currencyCode]: the
 * JSON that PaymentDataRequest.fromJson takes.
 */
fun googlePayRequest(totalPrice: String, currencyCode: String): String = JSONObject()
    .put("apiVersion", 2)
    .put("apiVersionMinor", 0)
    .put("allowedPaymentMethods", JSONArray().put(JSONObject()
        .put("type", "CARD")
        .put("parameters", JSONObject()
            .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
            .put("allowedCardNetworks", JSONArray(listOf("AMEX", "MASTERCARD", "VISA"))))
        .put("tokenizationSpecification", JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put("parameters", JSONObject().put("gateway", "example").put("gatewayMerchantId", "passengerapp")))))
    .put("transactionInfo", JSONObject()
        .put("totalPriceStatus", "FINAL")
        .put("totalPrice", totalPrice)
        .put("currencyCode", currencyCode))
    .toString()
