// Stand-in for Google Pay's com.google.android.gms.wallet.Wallet and WalletOptions (play-services-wallet is not served here).
package com.google.android.gms.wallet

import android.content.Context

object Wallet {

    /**
     * This stub ignores the context, unlike Google Pay, whose client is bound to it.
     */
    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions): PaymentsClient = PaymentsClient(options)

    class WalletOptions private constructor(val environment: Int) {

        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }
}
