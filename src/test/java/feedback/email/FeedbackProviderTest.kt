/*
 * Checks that the app and fleet feedback providers build an email with the expected recipients,
 * subject and body, running under Robolectric so the real string resources are read. The third
 * test wraps the context so that only the fleet address list string is replaced. This shows how
 * the fleet provider trims entries and drops invalid ones, then adds the default feedback address
 * last.
 */
package feedback.email

import android.content.ContextWrapper
import android.content.res.Resources
import app.config.AppConfig
import com.limolabs.hamiltoncab.R
import device.DeviceInfoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import validation.EmailValidator

@RunWith(RobolectricTestRunner::class)
class FeedbackProviderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun appFeedbackGoesToTheFeedbackAddress() {
        val feedback = AppFeedbackProvider(context, AppConfig(), DeviceInfoRepository()).createFeedback()
        assertEquals(listOf("feedback@example.com"), feedback.emails)
        assertEquals("Feedback on Passenger App", feedback.subject)
        // The body is passed as the assertion message, so a failure prints the whole body.
        assertTrue(feedback.body, feedback.body.contains("Version: 3.12.0 (451)"))
        assertTrue(feedback.body, feedback.body.contains("System: Android"))
    }

    @Test
    fun fleetFeedbackKeepsTheFleetAddressesThenTheDefault() {
        val feedback = FleetFeedbackProvider(context, AppConfig(), DeviceInfoRepository(), EmailValidator()).createFeedback()
        // Order counts here: the fleet addresses come first, in the order the resource lists them,
        // and the default feedback address comes last.
        assertEquals(listOf("dispatch@example.com", "fleet@example.com", "feedback@example.com"), feedback.emails)
        assertEquals("Feedback for the fleet of Passenger App", feedback.subject)
    }

    @Test
    fun fleetFeedbackDropsInvalidAddresses() {
        val base = context.resources
        val withBadList = object : ContextWrapper(context) {
            override fun getResources(): Resources =
                object : Resources(base.assets, base.displayMetrics, base.configuration) {
                    // Only the feedback_emails id is overridden, and every other string falls
                    // through to the real resources. The list holds a padded valid address, an
                    // invalid entry and an empty one. Only the trimmed valid address is expected
                    // to survive, followed by the default.
                    override fun getString(id: Int): String =
                        if (id == R.string.feedback_emails) " ops@example.com ,not-an-address,, " else base.getString(id)
                }
        }
        val feedback = FleetFeedbackProvider(withBadList, AppConfig(), DeviceInfoRepository(), EmailValidator()).createFeedback()
        assertEquals(listOf("ops@example.com", "feedback@example.com"), feedback.emails)
    }
}
