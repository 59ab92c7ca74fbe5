// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentsClient (play-services-wallet is not served here).
package com.google.android.gms.wallet

import com.google.android.gms.tasks.Task

/**
 * Google Pay's client. No wallet can be reached here, so the payment sheet it would show is
 * cancelled: the task has no payment data, unless a test has set [nextPaymentDataJson] (taken by
 * the next request only).
 */
class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        val json = nextPaymentDataJson
        nextPaymentDataJson = null
        return Task(json?.let(::PaymentData))
    }

    companion object {
        /** The payment data JSON a test makes the next request answer with; null answers cancelled. */
        @JvmStatic
        var nextPaymentDataJson: String? = null
    }
}
