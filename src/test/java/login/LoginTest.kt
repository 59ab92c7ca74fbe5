/*
 * Covers the launcher's welcome screen and its sign-in under Robolectric, with the in-process
 * server from server() supplying the device account and holding the session. launch checks that
 * the package's launch intent names the onboarding activity, then builds that activity through
 * setup, taking it to resumed. Sign-in then starts without any tap when a device account exists.
 * The tests read the outcome from the session, the latest dialog, the event log tag and the view
 * model's button state.
 */
package login

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import analytics.EventLogger
import auth.LoginResult
import base.ButtonState
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.server
import com.belronex.passengerapp.settleUntil
import com.limolabs.hamiltoncab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private fun launch(): ActivityController<OnboardingActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // This fails early if the launcher entry stops pointing at the onboarding screen.
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
    }

    private fun dialogText() =
        (ShadowDialog.getLatestDialog() as AlertDialog?)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun launcherShowsTheWelcomeTitle() {
        val activity = launch().get()
        settleUntil()
        assertEquals("Welcome to Passenger App", activity.requireViewById<TextView>(R.id.welcome_title).text.toString())
    }

    @Test
    fun businessAccountSignsInAndTheSessionCheckOpensTheBookingScreen() {
        val controller = launch()
        val activity = controller.get()
        settleUntil { server().currentSession() != null }
        assertEquals("business-1", server().currentSession()?.id)
        // Pausing and resuming runs the session check again. It now finds the session, starts the
        // booking screen and finishes this one.
        controller.pause().resume()
        // peek leaves the intent in place, so the nextStartedActivity call on the next line still
        // returns it.
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.belronex.booking.presentation.BookingActivity", next.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutASessionTheCheckStaysOnTheWelcomeScreen() {
        // With no device account id, tapping login signs nobody in, starts no screen and leaves
        // the button enabled.
        server().deviceAccountId = null
        val activity = launch().get()
        activity.requireViewById<TextView>(R.id.login_button).performClick()
        settleUntil()
        assertTrue(activity.requireViewById<TextView>(R.id.login_button).isEnabled)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(server().currentSession())
    }

    @Test
    fun blockedAccountIsToldAndTracked() {
        server().deviceAccount()!!.blocked = true
        launch()
        settleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals("This account is blocked. Please contact your company.", dialogText())
        assertNull(server().currentSession())
        // The blocked login is also recorded as a BlockedLoginEvent message under the event
        // logger's tag, which ShadowLog captures.
        assertTrue(ShadowLog.getLogsForTag(EventLogger.TAG).any { it.msg == "BlockedLoginEvent" })
    }

    @Test
    fun failedLoginIsToldAndFreesTheButton() {
        val activity = launch().get()
        // Waiting for the automatic sign-in first means the injected failure is handled after that
        // result, not before it.
        settleUntil { server().currentSession() != null }
        activity.viewModel.handleLoginResult(LoginResult.Failure("refused"))
        settleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals("We could not sign you in. Please try again.", dialogText())
        assertEquals(ButtonState.ENABLED, activity.viewModel.buttonState.value)
        assertTrue(activity.requireViewById<TextView>(R.id.login_button).isEnabled)
    }

    @Test
    fun buttonStateGivesLoadingPrecedenceOverBusy() {
        val viewModel = launch().get().viewModel
        val on = androidx.lifecycle.MutableLiveData(true)
        val off = androidx.lifecycle.MutableLiveData(false)
        val unset = androidx.lifecycle.MutableLiveData<Boolean>()
        // Both true gives LOADING, the first unset with the second true gives DISABLED, and both
        // false gives ENABLED.
        assertEquals(ButtonState.LOADING, viewModel.getState(on, on))
        assertEquals(ButtonState.DISABLED, viewModel.getState(unset, on))
        assertEquals(ButtonState.ENABLED, viewModel.getState(off, off))
    }
}
