// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentData (play-services-wallet is not served here).
package com.google.android.gms.wallet

import android.content.Intent

/** What Google Pay hands back for a paid request: the payment data JSON with its token. */
class PaymentData(private val json: String) {

    fun toJson(): String = json

    companion object {
        internal const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        /** The payment data of a result intent, or null when it holds none. */
        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA)?.let(::PaymentData)
    }
}
