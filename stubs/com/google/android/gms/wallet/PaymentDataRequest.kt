// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentDataRequest (play-services-wallet is not served here).
package com.google.android.gms.wallet

/** The payment request as the app wrote it in JSON (Google Pay API request object). */
class PaymentDataRequest private constructor(private val json: String) {

    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(json)
    }
}
