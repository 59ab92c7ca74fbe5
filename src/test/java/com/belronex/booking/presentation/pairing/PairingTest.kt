/*
 * Tests pairing with a driver by code, starting from the booking screen's pickup chip. The flow
 * covers entering or reusing a code, confirming the driver, picking a destination and paying the
 * fare, after which a ride starts. Each test enters through openPairing or openFinalization, whose
 * setUp block can add payment methods before the flow begins. Navigation is followed through the
 * booking activity's nav controller, and results are read from the component's pairing, payment
 * and booking servers. Every wait goes through settleUntil, which idles the main looper up to 100
 * times and returns quietly if its condition never holds.
 */
package com.belronex.booking.presentation.pairing

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.bookingControllerFromLauncher
import com.belronex.passengerapp.component
import com.belronex.passengerapp.navController
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.text
import com.belronex.passengerapp.tap
import com.belronex.passengerapp.isAt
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
class PairingTest {

    private lateinit var activity: BookingActivity

    private val component get() = component()

    private val navController get() = activity.navController

    private fun at(destination: Int) = activity.isAt(destination)

    private fun text(id: Int) = activity.text(id)

    /**
     * The default condition is never true, so a tap with no condition idles for all 100 rounds.
     */
    private fun tap(id: Int, until: () -> Boolean = { false }) = activity.tap(id, until)

    /** The booking screen from the launcher, on the pairing chip's code entry. */
    private fun openPairing(setUp: () -> Unit = {}) {
        activity = bookingControllerFromLauncher().get()
        // setUp runs once the booking screen exists but before the chip is tapped, so any payment
        // methods it adds are in place when the flow reads them.
        setUp()
        tap(R.id.pickup_chip_pairing) { at(R.id.nav_graph_pairing_pairing_info_selection) }
    }

    /**
     * The default wait is the code-validation screen, which a valid code leads to; a test that
     * expects a refusal passes its own condition.
     */
    private fun submitCode(code: String, until: () -> Boolean = { at(R.id.nav_graph_pairing_pairing_code_validation) }) {
        // The code is set straight on the field, so no key events are sent.
        activity.requireViewById<TextView>(R.id.info_input).text = code
        tap(R.id.submit_button, until)
    }

    /** Code [code] confirmed and the airport given: the finalisation screen with its fare. */
    private fun openFinalization(code: String = "ALE001", setUp: () -> Unit = {}) {
        openPairing(setUp)
        submitCode(code)
        // Confirming the driver leads to the destination search.
        tap(R.id.fragment_pairing_code_validation_confirm_button) { at(R.id.nav_graph_pairing_pairing_destination) }
        activity.requireViewById<TextView>(R.id.fragment_search_address_address).text = "Airport"
        // Waits for the first suggestion, then clicks the parent of its text, which is the row
        // holding it.
        settleUntil { activity.findViewById<View>(R.id.list_item_address_suggestion_text) != null }
        (activity.requireViewById<View>(R.id.list_item_address_suggestion_text).parent as View).performClick()
        // Waits for both the screen and a non-empty fare, so tests can read the fare right away.
        settleUntil { at(R.id.nav_graph_pairing_pairing_finalization) && text(R.id.fare_amount).isNotEmpty() }
    }

    /** The ride the pairing started: still under way, or already over (it moves on at each fetch). */
    private fun rideStarted() = component.bookingServer.bookingInProgress() ?: component.bookingServer.lastFinishedBooking()

    /** The payment sheet's first method picked with Done. */
    private fun pickFirstPaymentMethod() {
        // The payment sheet shows as a dialog, and its views are looked up in that dialog's
        // window.
        tap(R.id.payment_button) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val list = sheet.requireViewById<RecyclerView>(R.id.payment_method_list)
        // Clicks the first method row, then Done; the wait ends once the flow has left the payment
        // selector.
        settleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        settleUntil()
        sheet.requireViewById<View>(R.id.payment_method_done).performClick()
        settleUntil { !at(R.id.nav_graph_pairing_payment_selector) }
    }

    @Test
    fun aTypedCodeOrARecentOnePairsWithItsDriver() {
        openPairing()
        // The code is typed in lower case, and later it is listed as SAM002.
        submitCode("sam002")
        assertEquals("Sam", text(R.id.fragment_pairing_code_validation_driver_name))

        // Back returns to code entry, where the code just used is offered among the suggestions.
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil { at(R.id.nav_graph_pairing_pairing_info_selection) }
        val suggestions = activity.requireViewById<RecyclerView>(R.id.suggestions)
        settleUntil { suggestions.childCount > 0 }
        assertEquals("SAM002", (suggestions.getChildAt(0) as TextView).text.toString())
        suggestions.getChildAt(0).performClick()
        settleUntil { at(R.id.nav_graph_pairing_pairing_code_validation) }
        assertEquals("Sam", text(R.id.fragment_pairing_code_validation_driver_name))
    }

    @Test
    fun aWrongCodeIsRefusedWithAMessage() {
        openPairing()
        // A refused code keeps the flow on code entry, so the wait is for the error view instead
        // of the next screen.
        submitCode("XYZ999") { activity.findViewById<View>(R.id.info_error)?.isShown == true }
        assertEquals("No driver has this pairing code.", text(R.id.info_error))
        assertTrue(at(R.id.nav_graph_pairing_pairing_info_selection))
        // A wrong code opens no pairing on the server.
        assertNull(component.pairingServer.currentPairing())
    }

    @Test
    fun theDriverShownIsConfirmedAfterTheCodeIsResentOrReentered() {
        openPairing()
        submitCode("ALE001")
        assertEquals("+19055550111", text(R.id.fragment_pairing_code_validation_driver_phone))
        assertEquals("White Toyota Camry", text(R.id.fragment_pairing_code_validation_vehicle))

        // The resend item is run through the toolbar's menu directly.
        activity.requireViewById<Toolbar>(R.id.fragment_pairing_code_validation_toolbar).menu.performIdentifierAction(R.id.menu_resend, 0)
        settleUntil { activity.findViewById<View>(R.id.fragment_pairing_code_validation_error)?.isShown == true }
        assertEquals("The code was sent to your driver again.", text(R.id.fragment_pairing_code_validation_error))
        // Two codes are counted: one for the first submission and one for the resend.
        assertEquals(2, component.pairingServer.currentPairing()!!.codesSent)

        // The first ImageButton among the toolbar's children is clicked as its navigation button,
        // which leads back to code entry.
        val toolbar = activity.requireViewById<Toolbar>(R.id.fragment_pairing_code_validation_toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        settleUntil { at(R.id.nav_graph_pairing_pairing_info_selection) }
        submitCode("ALE001")
        tap(R.id.fragment_pairing_code_validation_confirm_button) { at(R.id.nav_graph_pairing_pairing_destination) }
        // Entering the same code again and confirming marks the pairing confirmed.
        assertTrue(component.pairingServer.currentPairing()!!.confirmed)
    }

    @Test
    fun finalisingPaysTheFareToTheDestinationWithTheCardAndStartsTheRide() {
        openFinalization {
            // The Visa card is added and made default before the flow opens, so the payment button
            // shows its last four digits.
            component.paymentServer.setDefaultPaymentMethod(component.paymentServer.addCard("Visa", "4242", 12, 2029).id)
        }
        assertEquals("International Airport, 9300 Airport Rd, Hamilton", text(R.id.address))
        assertEquals("CA$21.69", text(R.id.fare_amount))
        settleUntil { text(R.id.payment_button).contains("4242") }

        // Confirming asks in a dialog, and button1 is that dialog's positive button.
        tap(R.id.confirm_button) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val visited = mutableListOf<Int?>()
        // Records each destination's parent graph id, so reaching any screen inside the
        // ride-tracking graph shows up as nav_graph_ride_tracking.
        navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.parent?.id }
        ShadowDialog.getLatestDialog().requireViewById<View>(android.R.id.button1).performClick()
        settleUntil { R.id.nav_graph_ride_tracking in visited }
        assertTrue(R.id.nav_graph_ride_tracking in visited)
        // One payment with purpose pairing, a ride with the paired driver and a closed pairing
        // together show the finalisation went through.
        assertEquals(listOf("pairing"), component.paymentServer.payments().map { it.purpose })
        assertEquals("driver-1", rideStarted()!!.driverId)
        assertNull(component.pairingServer.currentPairing())
    }

    @Test
    fun cancellingTheFinalisationLeavesThePairingForThePickup() {
        // ROB003 is used with no payment method added; cancelling leads back to the pickup
        // address.
        openFinalization("ROB003")
        tap(R.id.cancel_button) { at(R.id.nav_graph_booking_pickup_address) }
        // Cancelling closes the pairing on the server and charges nothing.
        assertNull(component.pairingServer.currentPairing())
        assertTrue(component.paymentServer.payments().isEmpty())
    }

    @Test
    fun googlePayPickedOverACardIsShownCancelledLeavesThePairingOpenAndPaidFinalisesItWithItsToken() {
        openFinalization {
            // Google Pay is added first and the card is made default, so the button starts on the
            // card and the sheet's first row is Google Pay, as the next assertion shows.
            component.paymentServer.addGooglePay()
            component.paymentServer.setDefaultPaymentMethod(component.paymentServer.addCard("Visa", "4242", 12, 2029).id)
        }
        settleUntil { text(R.id.payment_button).contains("4242") }
        // Picking Google Pay in the sheet starts its request at once; with no payment data queued,
        // the pairing stays open and nothing is paid.
        pickFirstPaymentMethod()
        settleUntil { text(R.id.payment_button) == "Google Pay" }
        assertEquals("Google Pay", text(R.id.payment_button))
        assertNotNull(component.pairingServer.currentPairing())
        assertTrue(component.paymentServer.payments().isEmpty())

        PaymentsClient.nextPaymentDataJson = """{"paymentMethodData":{"tokenizationData":{"token":"tok_1"}}}"""
        // With a token queued, the same pick now finalises: the pairing is cleared and the payment
        // carries tok_1.
        pickFirstPaymentMethod()
        settleUntil { component.pairingServer.currentPairing() == null }
        assertTrue(component.paymentServer.payments().single().token!!.contains("tok_1"))
        assertEquals("driver-1", rideStarted()!!.driverId)
    }

    @Test
    fun googlePayThatGaveNoPaymentDataIsDeclinedAndNotFinalised() {
        // Google Pay is the only method and the default, and no payment data is queued.
        openFinalization { component.paymentServer.setDefaultPaymentMethod(component.paymentServer.addGooglePay().id) }
        settleUntil { text(R.id.payment_button) == "Google Pay" }
        tap(R.id.confirm_button) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().requireViewById<View>(android.R.id.button1).performClick()
        // The wait ends as soon as any toast exists, so the assertion below checks that it is the
        // decline message.
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The payment did not go through."))
        assertTrue(component.paymentServer.payments().isEmpty())
        // rideStarted looks at both the booking in progress and the last finished one, so null
        // means no ride was started at all.
        assertNull(rideStarted())
    }
}
