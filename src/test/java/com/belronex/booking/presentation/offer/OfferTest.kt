/*
 * Drives the offer screen of the booking activity from the launcher. Each test starts with a route
 * already searched, then taps offer rows, the dialogs they open and the booking button. All
 * helpers use the activity that openOffer sets, so openOffer must run first. Each step ends in
 * settleUntil, which idles the main looper up to 100 times with 10 ms sleeps, so the view models'
 * posted results reach the views before anything is read. Outcomes are checked both on screen and
 * in the component's offer, booking and payment servers.
 */
package com.belronex.booking.presentation.offer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.offerFromLauncher
import com.belronex.passengerapp.component
import com.belronex.passengerapp.navController
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.text
import com.google.android.gms.wallet.PaymentsClient
import com.limolabs.hamiltoncab.booking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OfferTest {

    private lateinit var activity: BookingActivity

    private val component get() = component()

    /**
     * A getter, so it can only be used after openOffer has set activity; reading it earlier throws
     * for the uninitialised lateinit.
     */
    private val navController get() = activity.navController

    /**
     * The id decides the account kind: offerFromLauncher signs in as business when the id starts
     * with "business", so "regular-1" gives a regular account.
     */
    private fun openOffer(accountId: String = "business-1") {
        activity = offerFromLauncher(accountId)
    }

    private fun text(id: Int) = activity.text(id)

    /**
     * The price of the first view with offer_row_price, since findViewById returns the first match
     * it meets.
     */
    private fun price() = text(R.id.offer_row_price)

    /** Taps an offer row, then waits for what it opens. */
    private fun tapRow(id: Int) {
        activity.requireViewById<View>(id).performClick()
        // The wait ends as soon as the newest dialog reports showing; if none does within 100
        // rounds, settleUntil returns anyway and the next lookup fails instead.
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** The views with [id] in the dialog on top. */
    private fun inDialog(id: Int): List<View> {
        val found = mutableListOf<View>()
        // Walks depth-first in child order with no visibility check, so index 0 is the first match
        // in the tree, hidden views included.
        fun collect(view: View) {
            if (view.id == id) found += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        // Throws a NullPointerException when no dialog has been shown yet.
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        return found
    }

    private fun tapInDialog(id: Int, index: Int = 0) {
        // Waits until more than index matches exist, then searches again, since the dialog's rows
        // can be rebuilt while it settles; the closing settleUntil() has no condition and so runs
        // all 100 rounds.
        settleUntil { inDialog(id).size > index }
        inDialog(id)[index].performClick()
        settleUntil()
    }

    @Test
    fun aCouponOfTheAccountLowersTheOffersPrice() {
        openOffer()
        assertEquals("CA$23.25", price())
        component.offerServer.addCoupon("save15")
        tapRow(R.id.third_action_view)
        // Row 0 is the no-coupon choice, so the added coupon is row 1, listed as SAVE15 although
        // it was added as save15.
        assertEquals(listOf("No coupon", "SAVE15"), inDialog(R.id.coupon_title).map { (it as TextView).text.toString() })
        tapInDialog(R.id.coupon_row, 1)
        settleUntil { price() != "CA$23.25" }
        // The two prices differ by 15% of the first: 23.25 × 0.85 = 19.7625, shown as 19.76.
        assertEquals("CA$19.76", price())
        assertEquals("SAVE15", text(R.id.third_action_view))
    }

    @Test
    fun aPreBookingIsPlacedOnceItsVehicleRequiredFieldAndDepartmentAreChosen() {
        openOffer()
        // The fourth row opens the note dialog; the typed note becomes that row's text once OK is
        // tapped.
        tapRow(R.id.fourth_action_view)
        (inDialog(R.id.fragment_notes_dialog_note_content).single() as TextView).text = "Gate B"
        tapInDialog(R.id.menu_ok)
        assertEquals("Gate B", text(R.id.fourth_action_view))
        tapRow(R.id.first_action_view)
        // Choosing a later time makes this a pre-booking, which the end of the test checks through
        // a pickup time after now.
        tapInDialog(R.id.date_later_button)
        tapInDialog(R.id.date_confirm_button)

        // Each tap of sixth_action_view in this test opens the next thing still to choose: the
        // vehicle, then the custom fields, then the departments. Once all are set, the same tap
        // places the booking.
        tapRow(R.id.sixth_action_view)
        // Index 1 is the second offer in the vehicle dialog.
        tapInDialog(R.id.offer_container, 1)
        tapInDialog(R.id.confirm_button)
        assertEquals("Hamilton Cabs · Van", text(R.id.offer_row_name))

        // The required cost centre left empty is refused; the dropdown's choice is kept.
        tapRow(R.id.sixth_action_view)
        val dropdown = inDialog(R.id.dropdown).single() as AutoCompleteTextView
        // The dropdown's list is a popup that Robolectric does not show: its third option is tapped as the popup would.
        dropdown.onItemClickListener.onItemClick(ListView(activity).apply { adapter = dropdown.adapter }, null, 2, 2)
        tapInDialog(R.id.menu_submit_custom_fields)
        assertEquals("Cost centre is required", ShadowToast.getTextOfLatestToast())
        (inDialog(R.id.custom_field_value).single() as TextView).text = "CC-42"
        tapInDialog(R.id.menu_submit_custom_fields)
        assertEquals("CC-42, Meeting", text(R.id.fifth_action_view))

        // The departments come ten at a time; the end of the list loads the next page.
        tapRow(R.id.sixth_action_view)
        val departments = inDialog(R.id.fragment_department_list_recycler_view).single() as RecyclerView
        settleUntil { departments.adapter!!.itemCount > 0 }
        assertEquals(10, departments.adapter!!.itemCount)
        // Position 9 is the last of the first ten rows; reaching it loads the next page, so the
        // count goes from 10 to 20.
        departments.scrollToPosition(9)
        settleUntil { departments.adapter!!.itemCount > 10 }
        assertEquals(20, departments.adapter!!.itemCount)
        departments.scrollToPosition(0)
        // Back at the top, index 3 is the fourth row found in tree order.
        tapInDialog(R.id.selectable_row, 3)
        assertEquals("CC-42, Meeting · Design", text(R.id.fifth_action_view))

        // Clicked directly rather than through tapRow, because this tap opens a screen, not a
        // dialog.
        activity.requireViewById<View>(R.id.sixth_action_view).performClick()
        settleUntil { navController.currentDestination?.id == R.id.nav_graph_booking_pre_booking_confirmation }
        val booking = component.bookingServer.bookingInProgress()!!
        // A pickup time later than the current clock shows that the later date was kept.
        assertTrue(booking.pickupTime!! > System.currentTimeMillis())
        assertEquals(R.id.nav_graph_booking_pre_booking_confirmation, navController.currentDestination?.id)
    }

    @Test
    fun googlePayCancelledPlacesNothingAndPaidPlacesTheBookingWithItsToken() {
        openOffer("regular-1")
        // Google Pay is made the default method before the first offer row is picked and
        // confirmed.
        component.paymentServer.setDefaultPaymentMethod(component.paymentServer.addGooglePay().id)
        activity.requireViewById<View>(R.id.offer_list).let { (it as RecyclerView).getChildAt(0).performClick() }
        tapInDialog(R.id.confirm_button)
        activity.requireViewById<View>(R.id.sixth_action_view).performClick()
        settleUntil()
        // With no payment data queued on PaymentsClient, the booking tap leaves no booking in
        // progress.
        assertNull(component.bookingServer.bookingInProgress())

        // The JSON handed back by the next Google Pay request; its token must reach the recorded
        // payment.
        PaymentsClient.nextPaymentDataJson = """{"paymentMethodData":{"tokenizationData":{"token":"tok_1"}}}"""
        activity.requireViewById<View>(R.id.sixth_action_view).performClick()
        settleUntil { component.paymentServer.payments().isNotEmpty() }
        val booking = component.bookingServer.bookingInProgress()!!
        // The payment's purpose names the booking it paid for.
        assertEquals(listOf("booking ${booking.id}"), component.paymentServer.payments().map { it.purpose })
        assertTrue(component.paymentServer.payments().single().token!!.contains("tok_1"))
    }

    /**
     * The flow may be on any of these four ride-tracking screens when the wait ends, so the test
     * accepts each one.
     */
    private val ridesScreens = listOf(
        R.id.nav_graph_ride_tracking_pending_ride_tracking, R.id.nav_graph_ride_tracking_waiting_confirmation,
        R.id.nav_graph_ride_tracking_assigning_driver, R.id.nav_graph_ride_tracking_driver_details
    )

    @Test
    fun aCardPaymentIsPreAuthorisedOnItsScreenBeforeTheRide() {
        openOffer("regular-1")
        component.paymentServer.addCard("Visa", "4242", 12, 2029)
        activity.requireViewById<View>(R.id.offer_list).let { (it as RecyclerView).getChildAt(0).performClick() }
        tapInDialog(R.id.confirm_button)
        val visited = mutableListOf<Int>()
        // NavController calls a newly added listener at once with the current destination, so
        // visited[0] is the offer screen and visited[1] is the next one.
        navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        activity.requireViewById<View>(R.id.sixth_action_view).performClick()
        // The wait ends once authorisation has been reached and the flow has moved past both of
        // the first two destinations.
        settleUntil { R.id.nav_graph_booking_payment_authorization in visited && navController.currentDestination?.id !in visited.take(2) }
        assertEquals(R.id.nav_graph_booking_payment_authorization, visited[1])
        assertTrue(visited.last() in ridesScreens)
        // Before the ride, only an authorisation payment is recorded, and it is tied to the
        // authorisation screen.
        assertEquals(listOf("authorization of booking (booking_payment_authorization)"), component.paymentServer.payments().map { it.purpose })
        assertNotNull(component.bookingServer.bookingInProgress())
    }
}
