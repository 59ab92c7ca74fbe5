/*
 * Drives the profile screen end to end. Each test opens the screen from the side menu header of
 * the booking screen. It then edits the e-mail, the names or the language, or logs out. It checks
 * both the item text shown and the values the profile server stores. openProfile sets the profile
 * field that every helper reads, so it must run first. Each tap takes a condition that it waits
 * for, and settleUntil lets pending work finish before the next step.
 */
package en

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belronex.passengerapp.bookingControllerFromLauncher
import com.belronex.passengerapp.component
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity
import com.belronex.passengerapp.server
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.started
import com.belronex.passengerapp.tap
import com.belronex.passengerapp.text
import com.limolabs.hamiltoncab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Reading this before openProfile throws UninitializedPropertyAccessException.
     */
    private lateinit var profile: ProfileActivity

    /**
     * The getter reads the profile again on every access, so each assertion sees the value stored
     * at that moment.
     */
    private val account get() = component().profileServer.profile()

    /** The profile, opened from the side menu's header on the booking screen after the launcher. */
    private fun openProfile() {
        val booking = bookingControllerFromLauncher().get()
        booking.tap(R.id.activity_booking_menu_button)
        booking.tap(R.id.menu_header)
        profile = booking.started(ProfileActivity::class.java).get()
        // A visible logout button is the sign that the profile screen has loaded.
        settleUntil { shows(R.id.logout_button) }
    }

    /**
     * Gives false both when the view is missing and when it is not shown.
     */
    private fun shows(id: Int) = profile.findViewById<View>(id)?.isShown == true

    /** What the profile's item [id] shows. */
    private fun item(id: Int) = profile.requireViewById<View>(id).findViewById<View>(R.id.view_user_profile_item_text).let { (it as android.widget.TextView).text.toString() }

    private fun type(id: Int, text: String) {
        profile.requireViewById<EditText>(id).setText(text)
        // With no condition, this only lets pending work run before the next step.
        settleUntil()
    }

    @Test
    fun theEmailIsChangedAndAnInvalidOneRefusedWithItsError() {
        openProfile()
        // The signed-in account starts with the name Business, no e-mail and English.
        assertEquals(listOf("Business", "Not set", "English"), listOf(R.id.user_name_item, R.id.email_item, R.id.language_item).map(::item))
        profile.tap(R.id.email_item) { shows(R.id.email_edit_text) }
        type(R.id.email_edit_text, "ann@")
        profile.tap(R.id.save_button) { profile.requireViewById<EditText>(R.id.email_edit_text).error != null }
        assertEquals("This e-mail address is not valid", profile.requireViewById<EditText>(R.id.email_edit_text).error.toString())
        // The refused address leaves the stored e-mail empty.
        assertEquals("", account.email)
        type(R.id.email_edit_text, "ann@example.com")
        profile.tap(R.id.save_button) { shows(R.id.logout_button) }
        // The item text updates after the screen returns, so the test waits for it.
        settleUntil { item(R.id.email_item) == "ann@example.com" }
        assertEquals("ann@example.com", item(R.id.email_item))
    }

    @Test
    fun theNamesAreChangedAndEmptyOnesRefused() {
        openProfile()
        profile.tap(R.id.user_name_item) { shows(R.id.first_name_input) && profile.text(R.id.first_name_input) == "Business" }
        // A single space counts as an empty name and is refused.
        type(R.id.first_name_input, " ")
        profile.tap(R.id.menu_edit_names_fragment_ok) { shows(R.id.error_text) }
        assertEquals("Enter your first and last name", profile.text(R.id.error_text))
        // The stored first name is unchanged after the refusal.
        assertEquals("Business", account.firstName)
        type(R.id.first_name_input, "Ann")
        type(R.id.last_name_input, "Smith")
        profile.tap(R.id.menu_edit_names_fragment_ok) { shows(R.id.logout_button) }
        settleUntil { item(R.id.user_name_item) == "Ann Smith" }
        assertEquals("Ann Smith", item(R.id.user_name_item))
    }

    @Test
    fun aLanguageChosenFromTheListIsShownAndKept() {
        openProfile()
        // The wait lasts until the list has bound its four rows; the second row, at index 1, is
        // the one expected to give Deutsch and "de".
        profile.tap(R.id.language_item) { profile.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 4 }
        profile.requireViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        settleUntil { profile.requireViewById<View>(R.id.menu_user_communication_language_fragment_ok).isEnabled }
        profile.tap(R.id.menu_user_communication_language_fragment_ok) { shows(R.id.logout_button) }
        settleUntil { item(R.id.language_item) == "Deutsch" }
        assertEquals("Deutsch", item(R.id.language_item))
        assertEquals("de", account.language)
    }

    @Test
    fun logOutAsksThenEndsTheSessionAndShowsTheWelcomeScreen() {
        openProfile()
        profile.tap(R.id.logout_button) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // android.R.id.button1 is the positive button of a platform alert dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        settleUntil { server().currentSession() == null }
        assertNull(server().currentSession())
        profile.started(OnboardingActivity::class.java)
    }
}
