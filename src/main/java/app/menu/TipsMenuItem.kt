/*
 * Builds the tips menu entry and posts it to tipsMenuItem.
 */
package app.menu

import com.limolabs.hamiltoncab.R
import base.getDrawable
import base.getString

internal suspend fun MenuViewModel.loadTipsMenuItem() {
    val isBusinessAccount = businessAccountChecker.isBusinessAccount()
    val tippingEnabledFlag = featureEnabled.first()

    // Disabled only for a non-business account with the flag true; e.g. a business account with
    // the flag true still gives true.
    val hasTipsActionEnabled = isBusinessAccount || !tippingEnabledFlag

    tipsMenuItem.postValue(
        MenuItem(
            getDrawable(
                R.drawable.ic_tips
            ),
            getString(
                R.string.menu_screen_button_tip
            ),
            action = tipsMenuClickAction(),
            hasTipsActionEnabled
        )
    )
}
