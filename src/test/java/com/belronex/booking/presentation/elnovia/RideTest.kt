/*
 * Robolectric tests follow a booked ride through its tracking screens: waiting for a driver,
 * driver details, rating and the next booking, plus tips, calling the driver and cancelling from
 * the driver details screen. book opens an offer, clicks the first offer, confirms in the dialog
 * and clicks sixth_action_view, and every test starts with it because it assigns activity. Each
 * check then waits with waitFor or settleUntil before reading views, the fake booking server or
 * the tip server reached through component. The tip and cancel tests keep the booking taken from
 * bookingInProgress, since its id is how the tip server stores what the screens sent.
 */
package com.belronex.booking.presentation.elnovia

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.offerFromLauncher
import com.belronex.passengerapp.component
import com.belronex.passengerapp.isAt
import com.belronex.passengerapp.search
import com.belronex.passengerapp.tap
import com.belronex.passengerapp.navController
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.tapPopupItem
import com.belronex.passengerapp.text
import com.limolabs.hamiltoncab.booking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TipServer

@RunWith(RobolectricTestRunner::class)
class RideTest {

    private lateinit var activity: BookingActivity

    private val component get() = component()

    private val navController get() = activity.navController

    /** Books the first vehicle of the first fleet for the route, as a personal account. */
    private fun book(from: String, to: String) {
        // Assigns activity, so book must run before any other helper reads it.
        activity = offerFromLauncher("regular-1", from, to)
        activity.requireViewById<RecyclerView>(R.id.offer_list).getChildAt(0).performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The !! fails the test at once if the confirmation dialog has no confirm button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        settleUntil()
        activity.requireViewById<View>(R.id.sixth_action_view).performClick()
    }

    /** The ride moves on as the screens fetch it (every 2 s): waits up to 20 s. */
    private fun waitFor(done: () -> Boolean) {
        // Calls settleUntil only while the condition is false, so a met condition returns without
        // further settling; if it turns true in round 3, the last 17 rounds do nothing.
        repeat(20) { if (!done()) settleUntil(done) }
    }

    /**
     * False both when the view is absent and when it is hidden, so it can be polled before a
     * screen exists.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

    private fun text(id: Int) = activity.text(id)

    /**
     * Reads only the most recent dialog; the !! fails the test if that dialog lacks the view.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aBookingWaitsForItsDriverWhoComesArrivesAndFinishesTheRide() {
        book("King", "Airport")
        waitFor { shown(R.id.assigning_driver_status) }
        assertEquals("Jackson Square, 2 King St W, Hamilton", text(R.id.assigning_driver_pickup))
        // Back while waiting for a driver must keep the assigning screen, as the next assertion
        // checks.
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil()
        assertEquals(R.id.nav_graph_ride_tracking_assigning_driver, navController.currentDestination?.id)

        // Waits on a non-empty name as well, since the view can be shown before the driver's
        // details fill it.
        waitFor { shown(R.id.driver_details_driver_name) && text(R.id.driver_details_driver_name).isNotEmpty() }
        assertEquals("Alex", text(R.id.driver_details_driver_name))
        assertEquals("White Toyota Camry", text(R.id.driver_details_vehicle))
        assertTrue(text(R.id.driver_details_distance).endsWith("km away"))
        waitFor { shown(R.id.driver_details_status) }
        assertEquals("Your driver has arrived", text(R.id.driver_details_status))
        waitFor { navController.currentDestination?.id == R.id.nav_graph_rating }
        assertEquals(R.id.nav_graph_rating, navController.currentDestination?.id)

        // Rated, the ride is over: the next booking starts again from the pickup and stays on its offer.
        settleUntil { activity.findViewById<View>(R.id.fragment_booking_rating_stars) != null }
        val stars = activity.requireViewById<RatingBar>(R.id.fragment_booking_rating_stars)
        // Three right-arrow key presses on the rating bar set a rating, and the submit item is
        // enabled only after that.
        repeat(3) { stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        settleUntil { activity.requireViewById<View>(R.id.menu_submit).isEnabled }
        // Submitting the rating leads back to the pickup screen, where the next search starts.
        activity.tap(R.id.menu_submit) { activity.findViewById<View>(R.id.fragment_pickup_address_pickup_field) != null }
        activity.search(R.id.fragment_pickup_address_pickup_field, "Gage")
        activity.search(R.id.fragment_pickup_address_destination_field, "Airport")
        settleUntil { activity.findViewById<TextView>(R.id.offer_row_price) != null }
        settleUntil()
        assertTrue(activity.isAt(R.id.nav_graph_booking_offer))
        assertEquals("Gage Park, 1000 Main St E, Hamilton", component.bookingServer.draft()!!.pickup!!.description)
    }

    @Test
    fun anAmountTipSetOnTheRidesOwnTipScreenIsKeptOnTheBookingAndNoPercentageIsPicked() {
        book("Airport", "King")
        waitFor { shown(R.id.driver_details_call_driver) }
        val booking = component.bookingServer.bookingInProgress()!!
        val tips = activity.requireViewById<RecyclerView>(R.id.tips_list)
        // Waits for all five tip chips and for the fifth to be enabled before clicking it, since
        // the strip is filled after the screen is shown.
        settleUntil { tips.childCount == 5 && tips.getChildAt(4).isEnabled }
        assertEquals("Other", (tips.getChildAt(4) as TextView).text.toString())
        tips.getChildAt(4).performClick()
        settleUntil { activity.isAt(R.id.nav_graph_booking_set_tip) && shown(R.id.fragment_set_tip_type) }
        assertEquals("Tip for this ride", text(R.id.fragment_set_tip_title))
        activity.tap(R.id.fragment_set_tip_type)
        // The second item of the tip type popup switches entry to an amount, shown by the "$"
        // symbol.
        tapPopupItem(1)
        settleUntil { text(R.id.fragment_set_tip_type_symbol) == "$" }
        // Typing "3" as an amount is expected to be stored as Tip(TYPE_AMOUNT, 3.0) for this
        // booking.
        activity.requireViewById<TextView>(R.id.fragment_set_tip_entered_tip).text = "3"
        settleUntil()
        activity.tap(R.id.menu_ok) { activity.isAt(R.id.nav_graph_ride_tracking_driver_details) }
        assertEquals(TipServer.Tip(TipServer.TYPE_AMOUNT, 3.0), component.tipServer.tip(booking.id!!))
        val strip = activity.requireViewById<RecyclerView>(R.id.tips_list)
        settleUntil { strip.childCount == 5 && !strip.getChildAt(0).isActivated }
        // An amount tip matches none of the strip's chips, so none of the five may be activated.
        assertTrue((0 until 5).none { strip.getChildAt(it).isActivated })
    }

    @Test
    fun aTipIsPickedTheDriverCalledEitherWayAndTheRideCancelledWithItsOtherReason() {
        book("Airport", "King")
        waitFor { shown(R.id.driver_details_call_driver) }
        val booking = component.bookingServer.bookingInProgress()!!
        val driver = component.bookingServer.driver(booking.driverId!!)!!
        val tips = activity.requireViewById<RecyclerView>(R.id.tips_list)
        settleUntil { tips.childCount == 5 && tips.getChildAt(2).isEnabled }
        tips.getChildAt(2).performClick()
        settleUntil { component.tipServer.tip(booking.id!!) != null }
        // The third chip maps to a 15 percent tip.
        assertEquals(TipServer.Tip(TipServer.TYPE_PERCENTAGE, 15.0), component.tipServer.tip(booking.id!!))
        // Each pair is a dialer row and the number it must dial: row fragment1 dials the driver's
        // phone and row fragment0 the fixed number.
        for ((row, number) in listOf(R.id.elno_via_call_dialer_fragment1 to driver.phone, R.id.elno_via_call_dialer_fragment0 to "+19055550100")) {
            activity.requireViewById<View>(R.id.driver_details_call_driver).performClick()
            settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText(row).endsWith(number) }
            ShadowDialog.getLatestDialog().findViewById<View>(row)!!.performClick()
            settleUntil()
            // Pulls started activities until none is left and keeps only dial intents, so each
            // round sees just the intents started since the previous round and must find exactly
            // one.
            val dialed = generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.action == Intent.ACTION_DIAL }
            assertEquals(listOf("tel:$number"), dialed.map { it.dataString }.toList())
        }

        activity.requireViewById<View>(R.id.driver_details_cancel_journey).performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.reason)?.isShown == true }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("My plans changed", sheet.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0)
            .findViewById<TextView>(R.id.reason_label)!!.text.toString())
        // Choosing the reason view leaves confirm disabled until text is typed in the other field.
        sheet.findViewById<View>(R.id.reason)!!.performClick()
        settleUntil()
        assertFalse(sheet.findViewById<View>(R.id.confirm_button)!!.isEnabled)
        sheet.findViewById<TextView>(R.id.other)!!.text = "Wrong way"
        settleUntil()
        sheet.findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { component.bookingServer.bookingInProgress() == null }
        assertNull(component.bookingServer.bookingInProgress())
        // The typed reason is kept with the cancellation for this booking on the tip server.
        assertEquals("Wrong way", component.tipServer.cancellation(booking.id!!)!!.otherText)
    }
}
