/*
 * Robolectric tests of the payment methods screen, reached from the booking screen's side menu
 * after signing in. The helpers drive the screen like a user: type sets a field's text, submit
 * taps the submit item, and each step waits with settleUntil for the condition the next step
 * needs. rows reads the list's visible labels, while methods reads what the payment server stores.
 * The tests cover card number and expiry formatting and checks, a card scan, the postal code label
 * per country, confirmed deletion, and the enabled state given to the payment SDK's buttons.
 */
package app.addpaymentmethod

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belronex.passengerapp.bookingControllerFromLauncher
import com.belronex.passengerapp.component
import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.server
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.started
import com.belronex.passengerapp.tap
import com.limolabs.hamiltoncab.R
import com.stripe.android.paymentsheet.ui.GooglePayButton
import com.stripe.android.paymentsheet.ui.PrimaryButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import app.di.ObserverSwitch

@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    /**
     * Set by openPaymentMethods, which each test must call before any helper that reads it.
     */
    private lateinit var screen: FragmentActivity

    /**
     * Read afresh from the payment server on each access.
     */
    private val methods get() = component().paymentServer.paymentMethods()

    /** The payment methods of the personal account, opened from the side menu after the launcher. */
    private fun openPaymentMethods() {
        val booking = bookingControllerFromLauncher().get()
        // The sign-in follows opening the booking screen; the menu tap then waits until the
        // payments item is enabled.
        server().signIn("regular", "regular-1")
        booking.tap(R.id.activity_booking_menu_button) { booking.requireViewById<View>(R.id.menu_payments_item).isEnabled }
        booking.tap(R.id.menu_payments_item)
        screen = booking.started(ManagePaymentMethodsFlowActivity::class.java).get()
        settleUntil { rows().isNotEmpty() }
    }

    /**
     * Reads only the list's laid-out children; with no list yet it gives an empty list.
     */
    private fun rows(): List<String> = screen.findViewById<RecyclerView>(R.id.payment_methods_list)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.payment_method_text)!!.text.toString() }
    }.orEmpty()

    private fun field(id: Int) = screen.requireViewById<EditText>(id)

    /**
     * Settling after setText lets the field's own reaction, such as its formatting, run before
     * anything reads it.
     */
    private fun type(id: Int, text: String) {
        field(id).setText(text)
        settleUntil()
    }

    private fun submit(until: () -> Boolean) = screen.tap(R.id.menu_add_payment_method_submit, until)

    /**
     * Adds a card whose number passes the Luhn check, then waits until the list holds that card
     * plus Google Pay.
     */
    private fun addCard() {
        screen.tap(R.id.add_card_button) { screen.findViewById<View>(R.id.card_number_input) != null }
        type(R.id.name_input, "Ann Smith")
        type(R.id.card_number_input, "4242424242424242")
        type(R.id.expiry_date_input, "1230")
        type(R.id.cvc_input, "123")
        type(R.id.postal_code_input, "90210")
        submit { rows().size == 2 }
    }

    @Test
    fun aCardIsFormattedAsTypedCheckedAndAddedToTheList() {
        openPaymentMethods()
        assertEquals(listOf("Google Pay"), rows())
        screen.tap(R.id.add_card_button) { screen.findViewById<View>(R.id.card_number_input) != null }
        // Seventeen digits are cut to sixteen and grouped in fours.
        type(R.id.card_number_input, "42424242424242429")
        assertEquals("4242 4242 4242 4242", field(R.id.card_number_input).text.toString())
        // Dashes give the same grouping.
        type(R.id.card_number_input, "4242-4242-4242-4242")
        assertEquals("4242 4242 4242 4242", field(R.id.card_number_input).text.toString())
        type(R.id.card_number_input, "4242 4242 4")
        assertEquals("4242 4242 4", field(R.id.card_number_input).text.toString())
        // 0120 reads as January 2020, which is already past, so submitting marks the expiry.
        type(R.id.expiry_date_input, "0120")
        assertEquals("01/20", field(R.id.expiry_date_input).text.toString())
        type(R.id.name_input, "Ann Smith")
        type(R.id.cvc_input, "123")
        type(R.id.postal_code_input, "90210")
        // The nine-digit number and the past expiry both fail, so nothing is stored.
        submit { field(R.id.card_number_input).error != null && field(R.id.expiry_date_input).error != null }
        assertEquals("This card number is not valid.", field(R.id.card_number_input).error.toString())
        assertEquals("This expiry date is not valid.", field(R.id.expiry_date_input).error.toString())
        // Google Pay is listed but not stored, so an empty store means no card was saved.
        assertEquals(0, methods.size)

        // A card scan fills the number and the expiry.
        val fragment = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as AddPaymentMethodFragment<*>
        // Hands the fragment a scan result directly, with the number and expiry extras the view
        // model defines.
        fragment.onActivityResult(AddPaymentMethodViewModel.CARD_SCAN_REQUEST_CODE, 0, Intent()
            .putExtra(AddPaymentMethodViewModel.EXTRA_CARD_NUMBER, "5555555555554444").putExtra(AddPaymentMethodViewModel.EXTRA_EXPIRY_DATE, "1230"))
        settleUntil { field(R.id.expiry_date_input).text.toString() == "12/30" }
        assertEquals("5555 5555 5555 4444", field(R.id.card_number_input).text.toString())
        submit { rows().size == 2 }
        // The card comes before Google Pay, labelled by its brand and last four digits.
        assertEquals(listOf("Mastercard •••• 4444", "Google Pay"), rows())
        assertEquals("4444", methods.first { it.brand != null }.lastFour)
    }

    @Test
    fun thePostalCodesLabelFollowsTheCountry() {
        openPaymentMethods()
        screen.tap(R.id.add_card_button) { screen.findViewById<View>(R.id.country_input) != null }
        val country = screen.requireViewById<AutoCompleteTextView>(R.id.country_input)
        // Waits for the default ZIP code hint and for the country list to fill.
        settleUntil { field(R.id.postal_code_input).hint?.toString() == "ZIP code" && country.adapter.count > 0 }
        assertEquals("ZIP code", field(R.id.postal_code_input).hint.toString())
        for ((name, label) in listOf("Canada" to "Postal code", "United Kingdom" to "Postcode", "France" to "ZIP or postal code")) {
            // Typed in, the country is the first suggestion.
            (country.adapter as android.widget.Filterable).filter.filter(name)
            settleUntil { country.adapter.count > 0 && country.adapter.getItem(0) == name }
            // Selects the first filtered suggestion by its position; the parent and view are
            // passed as null.
            country.onItemClickListener.onItemClick(null, null, 0, 0)
            settleUntil { field(R.id.postal_code_input).hint?.toString() == label }
            assertEquals(label, field(R.id.postal_code_input).hint.toString())
        }
    }

    @Test
    fun aCardIsDeletedOnlyOnceConfirmed() {
        openPaymentMethods()
        addCard()
        // button2, the negative button, keeps the card (one stored, two rows); button1, the
        // positive one, deletes it.
        for ((button, cards) in listOf(android.R.id.button2 to 1, android.R.id.button1 to 0)) {
            screen.tap(R.id.menu_payment_methods_delete) { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
            // Here the rows stay one more than the stored cards, because of the Google Pay row.
            settleUntil { methods.size == cards && rows().size == cards + 1 }
            assertEquals(cards, methods.size)
            assertEquals(cards + 1, rows().size)
        }
        assertEquals(listOf("Google Pay"), rows())
    }

    @Test
    fun thePaymentSheetsButtonUpdatesReachTheSdksButtons() {
        val context = RuntimeEnvironment.getApplication()
        val primary = PrimaryButton(context)
        val googlePay = GooglePayButton(context)
        // Each ObserverSwitch sets only its own button's enabled state, from the value it
        // observes.
        ObserverSwitch(primary).onChanged(false)
        ObserverSwitch(googlePay).onChanged(false)
        assertEquals(listOf(false, false), listOf(primary.isEnabled, googlePay.isEnabled))
        ObserverSwitch(googlePay).onChanged(true)
        assertEquals(listOf(false, true), listOf(primary.isEnabled, googlePay.isEnabled))
    }
}
