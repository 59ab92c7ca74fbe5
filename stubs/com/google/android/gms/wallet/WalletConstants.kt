// Stand-in for Google Pay's com.google.android.gms.wallet.WalletConstants (play-services-wallet is not served here).
package com.google.android.gms.wallet

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}
