/*
 * Builds the payments menu entry and posts it, so it can run off the main thread.
 */
package app.menu

import com.limolabs.hamiltoncab.R
import base.getDrawable
import base.getString

internal suspend fun MenuViewModel.loadPaymentsMenuItem() {
    val isBusinessAccount = businessAccountChecker.isBusinessAccount()
    val tippingEnabledFlag = featureEnabled.first()

    // Enabled only for a non-business account with the flag false; a business account disables it
    // either way.
    val hasPaymentsActionEnabled = !isBusinessAccount && !tippingEnabledFlag

    paymentsMenuItem.postValue(
        MenuItem(
            getDrawable(
                R.drawable.ic_payment
            ),
            getString(R.string.menu_screen_button_paymentMethods),
            action = paymentsMenuClickAction(),
            hasPaymentsActionEnabled
        )
    )
}
