/*
 * Serves the menu's click listeners through three entry points: open, callSupport and
 * onMenuClosed. It keeps no state of its own beyond the injected provider, logger and coordinator.
 */
package app.menu

import android.content.Intent
import app.navigation.PlaceBookingCoordinator
import analytics.EventLogger
import app.analytics.AnalyticsEvent
import lifecycle.ActivityProvider

/**
 * Opens the menu's screens from the activity on top, for a result under [REQUEST_CODE] that the
 * menu's activity hands back to the menu; calls support through the booking flow's coordinator (the phone's dialer).
 */
class MenuNavigator(
    private val activityProvider: ActivityProvider,
    private val eventLogger: EventLogger,
    private val coordinator: PlaceBookingCoordinator
) {

    /**
     * When no activity is current, nothing opens and no error is raised. setClassName(Context,
     * String) uses that activity's package, so the named class must be declared in this app.
     */
    fun open(activityClassName: String) {
        activityProvider.getActivity()?.let {
            it.startActivityForResult(Intent().setClassName(it, activityClassName), REQUEST_CODE)
        }
    }

    fun callSupport() {
        coordinator.callSupport()
    }

    fun onMenuClosed() {
        eventLogger.log(AnalyticsEvent.MenuClosed)
    }

    companion object {
        /**
         * Every screen opens under this one code, so a result cannot tell which menu screen sent
         * it.
         */
        const val REQUEST_CODE = 444
        /**
         * These are class names held as strings, so renaming a target class is not caught at
         * compile time; open then fails when it starts the activity.
         */
        const val HISTORY = "com.belronex.passengerapp.presentation.history.presentation.HistoryActivity"
        const val PAYMENT_METHODS =
            "com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity"
        const val TIPS = "com.belronex.passengerapp.presentation.tips.presentation.TipsActivity"
        const val COUPONS = "com.belronex.passengerapp.presentation.coupon.presentation.ManageCouponsFlowActivity"
        const val SETTINGS = "com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity"
        const val QUESTIONS = "com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity"
        const val ABOUT = "com.belronex.passengerapp.presentation.about.presentation.AboutActivity"
        const val PROFILE = "com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity"
    }
}
