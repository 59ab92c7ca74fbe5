/*
 * Checks the About screen reached through the booking screen's menu. Its first two items each
 * start an ACTION_SENDTO mail intent with its own subject, and its third opens the questions
 * screen. That screen's web view loads the help page and shows the title "Questions".
 */
package app.faq

import android.content.Intent
import android.webkit.WebView
import com.belronex.passengerapp.bookingControllerFromLauncher
import com.belronex.passengerapp.presentation.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.started
import com.belronex.passengerapp.tap
import com.limolabs.hamiltoncab.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutAndQuestionsTest {

    @Test
    fun aboutSendsFeedbackByEmailAndOpensTheQuestionsWebPage() {
        val booking = bookingControllerFromLauncher().get()
        booking.tap(R.id.activity_booking_menu_button)
        booking.tap(R.id.menu_about_item)
        // started() picks up the activity the menu tap launched; the About screen is then driven
        // on its own.
        val about = booking.started(AboutActivity::class.java).get()
        for ((item, subject) in listOf(R.id.about_first_item to "Feedback on Passenger App", R.id.about_second_item to "Feedback for the fleet of Passenger App")) {
            about.tap(item)
            // Pulls started intents one at a time until the first mail intent. Other intents
            // started earlier are skipped, and first() throws if the queue runs out.
            val mail = generateSequence { shadowOf(about).nextStartedActivity }.first { it.action == Intent.ACTION_SENDTO }
            assertEquals(listOf("mailto:", subject), listOf(mail.dataString, mail.getStringExtra(Intent.EXTRA_SUBJECT)))
        }
        about.tap(R.id.about_third_item)
        val questions = about.started(QuestionsFlowActivity::class.java).get()
        // The page is loaded later than the screen starts, so the test waits until the shadow web
        // view records a loaded URL.
        settleUntil { questions.findViewById<WebView>(R.id.fragment_web_web_view)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://help.example.com/en/faq", shadowOf(questions.requireViewById<WebView>(R.id.fragment_web_web_view)).lastLoadedUrl)
        // Reads the title from the support action bar when one is set, otherwise from the
        // fragment's own toolbar.
        assertEquals("Questions", questions.supportActionBar?.title ?: questions.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.fragment_web_toolbar).title)
    }
}
