/*
 * Tests what follows a finished ride: the rating screen with its stars and message, and the Play
 * Store prompt, whose answers are kept in shared preferences. placeBooking saves and places a
 * draft booking directly on the booking server. finishedBooking then polls that server until the
 * booking reaches the finished status. The prompt's state is read back through the preferences
 * that PlayStoreRatingViewModel names, so each check waits for the view model's write before it
 * asserts.
 */
package com.belronex.booking.presentation.rating

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.bookingControllerFromLauncher
import com.belronex.passengerapp.component
import com.belronex.passengerapp.navController
import com.belronex.passengerapp.settleUntil
import com.limolabs.hamiltoncab.booking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rating.PlayStoreRatingViewModel
import server.BookingServer
import server.TipServer

@RunWith(RobolectricTestRunner::class)
class RatingAndTipTest {

    private lateinit var activity: BookingActivity

    private val component get() = component()

    private val navController get() = activity.navController

    /** The booking screen from the launcher, with a booking from City Hall to Gage Park placed through the stand-in. */
    private fun placeBooking(): BookingServer.Booking {
        activity = bookingControllerFromLauncher().get()
        // The draft is saved and placed on the server directly, not through the screens;
        // placeDraft returns the booking with its id.
        component.bookingServer.saveDraft(BookingServer.Booking(
            BookingServer.Stop("City Hall, 71 Main St W, Hamilton", 43.2553, -79.8711),
            BookingServer.Stop("Gage Park, 1000 Main St E, Hamilton", 43.2430, -79.8290)
        ))
        return component.bookingServer.placeDraft()
    }

    /** The placed booking, moved on by the stand-in until it is finished. */
    private fun finishedBooking(): BookingServer.Booking {
        val booking = placeBooking()
        // Polls every 100 ms. A null fetch compares unequal to STATUS_FINISHED, so it keeps
        // polling too, and the loop has no limit.
        while (component.bookingServer.fetchBookingInProgress()?.status != BookingServer.STATUS_FINISHED) Thread.sleep(100)
        return booking
    }

    /**
     * Fetched again on each access, so it shows the latest writes.
     */
    private val prompt get() = RuntimeEnvironment.getApplication().getSharedPreferences(PlayStoreRatingViewModel.PREFERENCES, Context.MODE_PRIVATE)

    @Test
    fun aFinishedRideIsRatedAndAGoodRatingAsksToRateTheApp() {
        val booking = finishedBooking()
        // The rating screen is reached by navigating to it directly.
        navController.navigate(R.id.nav_graph_rating)
        settleUntil { activity.findViewById<TextView>(R.id.fragment_booking_rating_title)?.text?.isNotEmpty() == true }
        assertEquals("How was your ride with Alex?", activity.requireViewById<TextView>(R.id.fragment_booking_rating_title).text.toString())
        val submit = activity.requireViewById<View>(R.id.menu_submit)
        // Submit stays disabled until stars are picked; the wait below checks that it becomes
        // enabled.
        assertTrue(!submit.isEnabled)

        // The stars are picked with the keypad's right key, as a user's own change.
        val stars = activity.requireViewById<RatingBar>(R.id.fragment_booking_rating_stars)
        // Four presses give the rating recorded as 4f.
        repeat(4) { stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        activity.requireViewById<TextView>(R.id.fragment_booking_rating_message).text = "Smooth ride"
        settleUntil { submit.isEnabled }
        submit.performClick()
        settleUntil { component.tipServer.rating(booking.id!!) != null }
        assertEquals(TipServer.Rating(booking.id!!, 4f, "Smooth ride"), component.tipServer.rating(booking.id!!))
        // The good rating leads on to the Play Store prompt, shown as a dialog.
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(R.id.nav_graph_rating_play_store_prompt, navController.currentDestination?.id)
    }

    @Test
    fun eachAnswerToThePlayStorePromptAndItsDismissalReachItsViewModel() {
        activity = bookingControllerFromLauncher().get()
        // Each answer navigates to the prompt again. It clicks the given dialog button, or cancels
        // the dialog when button is null, then waits for it to close.
        fun answer(button: Int?) {
            navController.navigate(R.id.nav_graph_rating_play_store_prompt)
            settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            if (button != null) dialog.findViewById<View>(button)!!.performClick() else dialog.cancel()
            settleUntil { !dialog.isShowing }
        }
        fun settled(answer: String?, timesShown: Int) {
            // Waits until both stored values match, because the view model writes them after the
            // dialog closes.
            settleUntil { prompt.getString(PlayStoreRatingViewModel.KEY_ANSWER, null) == answer && prompt.getInt(PlayStoreRatingViewModel.KEY_TIMES_SHOWN, 0) == timesShown }
            assertEquals(answer, prompt.getString(PlayStoreRatingViewModel.KEY_ANSWER, null))
            assertEquals(timesShown, prompt.getInt(PlayStoreRatingViewModel.KEY_TIMES_SHOWN, 0))
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = mutableListOf<Intent>()
        // nextStartedActivity removes each intent it returns, so new ones are added to started and
        // the filter runs over every intent collected so far.
        fun storePages() = generateSequence { app.nextStartedActivity }.toCollection(started).filter { it.action == Intent.ACTION_VIEW }

        // button3, the neutral button, answers later on the first showing, and the prompt may
        // still appear.
        answer(android.R.id.button3)
        settled(PlayStoreRatingViewModel.ANSWER_LATER, 1)
        assertTrue(PlayStoreRatingViewModel.shouldPrompt(activity))
        // button2, the negative button, declines; shouldPrompt then turns false and no store page
        // has been opened.
        answer(android.R.id.button2)
        settled(PlayStoreRatingViewModel.ANSWER_DECLINED, 2)
        assertTrue(!PlayStoreRatingViewModel.shouldPrompt(activity))
        assertTrue(storePages().isEmpty())

        // button1, the positive button, accepts and opens a VIEW intent for the app's store page;
        // single() holds because started keeps every intent and only one of them is a VIEW.
        answer(android.R.id.button1)
        settled(PlayStoreRatingViewModel.ANSWER_ACCEPTED, 3)
        settleUntil { storePages().isNotEmpty() }
        assertTrue(storePages().single().dataString!!.endsWith("details?id=${activity.packageName}"))

        // Closed without an answer: it counts as shown and keeps the answer.
        answer(null)
        // The count of showings goes from 3 to 4 while the stored answer stays unchanged.
        settled(PlayStoreRatingViewModel.ANSWER_ACCEPTED, 4)
    }
}
