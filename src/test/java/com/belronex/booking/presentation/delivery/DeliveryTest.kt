/*
 * Robolectric tests drive the booking activity's delivery flow through its views: open the
 * delivery order from the pickup screen, fill both addresses and the edit-screen sections, pick a
 * delivery type from a dialog list, then pay. Each helper acts on a view and then waits on a
 * condition (a destination reached, a view present, a field no longer empty) before the next step
 * starts, so the helpers build on one another in the order fillOrder calls them. Assertions read
 * the shown texts and the fake servers reached through component, where payments, placed orders
 * and type prices appear. In these tests a payment goes through only after a test sets the static
 * PaymentsClient.nextPaymentDataJson; the cancelled test expects a cancellation before it is set.
 */
package com.belronex.booking.presentation.delivery

import android.view.View
import android.widget.TextView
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
import com.google.android.material.textfield.TextInputLayout
import com.limolabs.hamiltoncab.booking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DeliveryTest {

    /**
     * Assigned only in openDelivery, so every helper and getter that reads it must run after
     * openDelivery, or the lateinit read throws.
     */
    private lateinit var activity: BookingActivity

    /**
     * A getter, so each read calls component() again instead of keeping one value from
     * construction.
     */
    private val component get() = component()

    private val navController get() = activity.navController

    private fun at(destination: Int) = activity.isAt(destination)

    private fun text(id: Int) = activity.text(id)

    /**
     * Gives null when the layout shows no error, which is how filled sections are told apart in
     * the validation test; requireViewById throws if the id is not in the current layout.
     */
    private fun error(id: Int) = activity.requireViewById<TextInputLayout>(id).error?.toString()

    /**
     * The default condition is always false; callers that pass no condition check the result after
     * the call instead.
     */
    private fun tap(id: Int, until: () -> Boolean = { false }) = activity.tap(id, until)

    /** The delivery order, opened with the pickup screen's delivery chip. */
    private fun openDelivery() {
        activity = bookingControllerFromLauncher().get()
        // The chip is looked up before tapping because the launched screen may not have built it
        // yet.
        settleUntil { activity.findViewById<View>(R.id.pickup_chip_delivery) != null }
        tap(R.id.pickup_chip_delivery) { at(R.id.nav_graph_delivery_order) }
    }

    /**
     * Types the query on the address search screen and clicks the first result; for example "King"
     * ends as "Jackson Square, 2 King St W, Hamilton" in the pickup field.
     */
    private fun address(edit: Int, query: String) {
        tap(edit) { activity.findViewById<View>(R.id.fragment_search_address_address) != null }
        activity.requireViewById<TextView>(R.id.fragment_search_address_address).text = query
        val list = activity.requireViewById<RecyclerView>(R.id.fragment_search_address_recycler_view)
        // Results arrive after the query is set, so child 0 exists only once the list has
        // children.
        settleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // Both parts are needed: being back on the order alone could read the field before the
        // picked address is written to it.
        settleUntil { at(R.id.nav_graph_delivery_order) && text(edit).isNotEmpty() }
    }

    /** Opens a section's edit screen, types its text (and phone) and saves back to the order. */
    private fun edit(section: Int, value: String, phone: String? = null) {
        tap(section) { activity.findViewById<View>(R.id.delivery_edit_text) != null }
        activity.requireViewById<TextView>(R.id.delivery_edit_text).text = value
        // The phone is typed only when given, so the recipient in the payment tests has a name and
        // no phone.
        phone?.let { activity.requireViewById<TextView>(R.id.delivery_edit_phone).text = it }
        // A non-empty section text confirms the save reached the order screen, not just that
        // navigation happened.
        tap(R.id.delivery_edit_save) { at(R.id.nav_graph_delivery_order) && text(section).isNotEmpty() }
    }

    /**
     * Opens the type dialog and clicks the list row at the given index; row 0 shows as "Groceries"
     * and row 1 as "Pharmacy" in the tests.
     */
    private fun pickType(row: Int) {
        tap(R.id.delivery_edit_type) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until the row index exists, since getChildAt returns null past the last child.
        settleUntil { list.childCount > row }
        list.getChildAt(row).performClick()
        settleUntil { at(R.id.nav_graph_delivery_details) && text(R.id.delivery_edit_type).isNotEmpty() }
    }

    /** The order from King St to the airport, filled but for the recipient. */
    private fun fillOrder() {
        openDelivery()
        address(R.id.edit_pickup, "King")
        address(R.id.edit_destination, "Airport")
        edit(R.id.edit_order, "Flowers")
        edit(R.id.edit_sender, "Ann", "555-0101")
        // Opens the delivery details screen, where the type field lives, before the type can be
        // picked.
        tap(R.id.edit_delivery) { activity.findViewById<View>(R.id.delivery_edit_type) != null }
        pickType(0)
        tap(R.id.delivery_edit_save) { at(R.id.nav_graph_delivery_order) && text(R.id.edit_delivery).isNotEmpty() }
    }

    @Test
    fun d1_theOrderIsFilledOnItsEditScreensAndShowsEachValue() {
        fillOrder()
        edit(R.id.edit_recipient, "Bob", "555-0202")
        assertEquals("Jackson Square, 2 King St W, Hamilton", text(R.id.edit_pickup))
        assertEquals("International Airport, 9300 Airport Rd, Hamilton", text(R.id.edit_destination))
        assertEquals("Flowers", text(R.id.edit_order))
        // Sender and recipient sections show the name and phone joined by a comma and space.
        assertEquals("Ann, 555-0101", text(R.id.edit_sender))
        assertEquals("Bob, 555-0202", text(R.id.edit_recipient))
        assertEquals("Groceries", text(R.id.edit_delivery))
    }

    @Test
    fun d2_googlePayPaysTheDeliveryWhichTheServerPlaces() {
        fillOrder()
        edit(R.id.edit_recipient, "Bob")
        PaymentsClient.nextPaymentDataJson = """{"paymentMethodData":{"tokenizationData":{"token":"tok_d"}}}"""
        // Waits on the payment server rather than the screen, so the message check below runs only
        // after a payment was recorded.
        tap(R.id.button_pay) { component.paymentServer.payments().isNotEmpty() }
        settleUntil { activity.findViewById<View>(R.id.paid_message)?.isShown == true }
        assertEquals("Paid. Your delivery is on its way.", text(R.id.paid_message))
        assertTrue(component.paymentServer.payments().single().token!!.contains("tok_d"))
        // The order is looked up as "delivery-1", and its recipient is the name typed in the
        // recipient section.
        assertEquals("Bob", component.deliveryServer.placed("delivery-1")!!.recipient.name)
    }

    @Test
    fun d3_theTypesAreListedWithLabelsAndPricesAndThePickedOneShowsOnTheOrder() {
        openDelivery()
        address(R.id.edit_pickup, "King")
        address(R.id.edit_destination, "Airport")
        tap(R.id.edit_delivery) { activity.findViewById<View>(R.id.delivery_edit_type) != null }
        pickType(1)
        assertEquals("Pharmacy", text(R.id.delivery_edit_type))
        tap(R.id.delivery_edit_save) { at(R.id.nav_graph_delivery_order) && text(R.id.edit_delivery).isNotEmpty() }
        assertEquals("Pharmacy", text(R.id.edit_delivery))
        // Type names are keyed in lower case ("pharmacy") while the screen shows the label
        // "Pharmacy".
        val prices = component.deliveryServer.types().associate { it.name to it.price }
        assertTrue(prices.getValue("pharmacy") > 5.0)
        // The price is shown with two decimals in the default locale, e.g. 7.5 is expected as
        // "7.50".
        assertEquals(String.format("%.2f", prices.getValue("pharmacy")), text(R.id.price))
    }

    @Test
    fun eachEmptySectionShowsItsOwnErrorAndTheFormsError() {
        openDelivery()
        // Tapped with nothing filled, so every section is empty and the form's own error shows
        // too.
        tap(R.id.button_pay)
        assertTrue(activity.requireViewById<View>(R.id.layout_error).isShown)
        val sections = listOf(R.id.order_error, R.id.sender_error, R.id.recipient_error, R.id.delivery_error)
        sections.forEach { assertEquals("Fill in this section.", error(it)) }

        edit(R.id.edit_order, "Flowers")
        edit(R.id.edit_sender, "Ann")
        tap(R.id.button_pay)
        // The list follows the order of sections: order and sender are filled and lose their
        // errors, recipient and delivery keep theirs.
        assertEquals(listOf(null, null, "Fill in this section.", "Fill in this section."), sections.map(::error))
        assertNull(component.paymentServer.payments().singleOrNull())
    }

    @Test
    fun googlePayCancelledPlacesNothingAndSaysSoThenPaidPlacesIt() {
        fillOrder()
        edit(R.id.edit_recipient, "Bob")
        // No payment data is set before this tap, and the test expects the payment to be
        // cancelled.
        tap(R.id.button_pay) { activity.findViewById<View>(R.id.paid_message)?.isShown == true }
        assertEquals("The payment was cancelled.", text(R.id.paid_message))
        assertTrue(component.paymentServer.payments().isEmpty())
        assertNull(component.deliveryServer.placed("delivery-1"))

        PaymentsClient.nextPaymentDataJson = """{"paymentMethodData":{"tokenizationData":{"token":"tok_d"}}}"""
        tap(R.id.button_pay) { component.deliveryServer.placed("delivery-1") != null }
        // After the cancelled try and the paid retry, exactly one payment is recorded, with
        // purpose "delivery".
        assertEquals(listOf("delivery"), component.paymentServer.payments().map { it.purpose })
    }

    @Test
    fun theTypeSheetCancelledPicksNothing() {
        openDelivery()
        tap(R.id.edit_delivery) { activity.findViewById<View>(R.id.delivery_edit_type) != null }
        tap(R.id.delivery_edit_type) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Dismissing the type dialog with back must leave the details screen showing, with no type
        // chosen on screen or on the server's order.
        ShadowDialog.getLatestDialog().onBackPressed()
        settleUntil { at(R.id.nav_graph_delivery_details) }
        assertEquals(R.id.nav_graph_delivery_details, navController.currentDestination?.id)
        assertEquals("", text(R.id.delivery_edit_type))
        assertNull(component.deliveryServer.order().type)
        // The cancel is checked in the log lines under the "Analytics" tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.contains("DeliveryTypeCancelled") })
    }
}
