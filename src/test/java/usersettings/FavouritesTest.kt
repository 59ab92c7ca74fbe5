/*
 * Checks the favourites list on the settings screen, reached from the booking screen's side menu,
 * and the flows that add, rename and delete a favourite. Stored favourites are read straight from
 * the component's address server. Rows are matched by label, so rows() mixes favourites and action
 * rows in list order. The settings screen is kept as a controller. backToSettings pauses and
 * resumes it after another screen or a direct server change, then waits for a condition. addPark
 * runs the whole add flow, so both tests start from one favourite made through the UI.
 */
package usersettings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belronex.passengerapp.bookingControllerFromLauncher
import com.belronex.passengerapp.component
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.started
import com.belronex.passengerapp.tap
import com.belronex.passengerapp.text
import com.limolabs.hamiltoncab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.AddressServer

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    private lateinit var settings: ActivityController<SettingsActivity>

    private val addresses get() = component().addressServer

    /** The settings screen, opened from the side menu of the booking screen after the launcher. */
    private fun openSettings() {
        val booking = bookingControllerFromLauncher().get()
        booking.tap(R.id.activity_booking_menu_button)
        booking.tap(R.id.menu_favourites_item)
        settings = booking.started(SettingsActivity::class.java)
        // The list is filled after the screen starts, so this waits for at least one row.
        settleUntil { rows().isNotEmpty() }
    }

    private fun list() = settings.get().requireViewById<RecyclerView>(R.id.fragment_user_settings_favourites_list)

    /**
     * A row carries either the favourite label view or the action label view. The !! fails the
     * test when a row has neither.
     */
    private fun View.label() = (findViewById<TextView>(R.id.list_item_favourite_item_label) ?: findViewById(R.id.list_item_favourite_action_label))!!.text.toString()

    private fun rowViews() = (0 until list().childCount).map { list().getChildAt(it) }

    /** Each row's label: a favourite's name, or an action's. */
    private fun rows() = rowViews().map { it.label() }

    /**
     * first throws when no laid-out row has the label.
     */
    private fun row(label: String) = rowViews().first { it.label() == label }

    /** Back on the settings screen, which lists the favourites again. */
    private fun backToSettings(until: () -> Boolean) {
        // The test relies on the resume to reload the list from the server.
        settings.pause().resume()
        settleUntil(until)
    }

    private fun addPark() {
        row("Add a favourite").performClick()
        val add = settings.get().started(AddFavouriteFlowActivity::class.java).get()
        settleUntil { add.findViewById<View>(R.id.fragment_favourite_address_address) != null }
        // A partial search text brings up address suggestions. The parent of the first
        // suggestion's text is the row that takes the click.
        add.requireViewById<TextView>(R.id.fragment_favourite_address_address).text = "Gage"
        settleUntil { add.findViewById<View>(R.id.list_item_address_suggestion_text) != null }
        (add.requireViewById<View>(R.id.list_item_address_suggestion_text).parent as View).performClick()
        settleUntil { add.findViewById<View>(R.id.fragment_confirm_favourite_name) != null }
        add.requireViewById<TextView>(R.id.fragment_confirm_favourite_name).text = "Park"
        // Save becomes enabled only once the confirmed name is accepted.
        settleUntil { add.requireViewById<View>(R.id.menu_confirm_favourite_fragment_save).isEnabled }
        add.tap(R.id.menu_confirm_favourite_fragment_save) { add.isFinishing }
        backToSettings { "Park" in rows() }
    }

    @Test
    fun aFavouriteAddedFromASearchIsListedWithItsTypesIcon() {
        openSettings()
        assertEquals(listOf("Add home", "Add work", "Add a favourite"), rows())
        addPark()
        // The home is added directly on the server, not through the screens, so only the resume
        // below brings it into the list.
        addresses.addFavourite(AddressServer.HOME, "Home", "Art Gallery, 123 King St W, Hamilton", 43.2570, -79.8720)
        backToSettings { "Home" in rows() }
        // Home takes the place of "Add home", while "Add work" stays. Other favourites are listed
        // before "Add a favourite".
        assertEquals(listOf("Home", "Add work", "Park", "Add a favourite"), rows())
        // createdFromResId tells which drawable resource the row's icon was set from.
        fun icon(label: String) = shadowOf(row(label).findViewById<ImageView>(R.id.list_item_favourite_item_icon)!!.drawable).createdFromResId
        assertEquals(R.drawable.ic_home, icon("Home"))
        assertEquals(R.drawable.ic_favourites_empty, icon("Park"))
    }

    @Test
    fun aFavouriteIsRenamedOnlyWithAValidNameThenDeletedFromTheList() {
        openSettings()
        addPark()
        row("Park").performClick()
        val edit = settings.get().started(ManageFavouritesFlowActivity::class.java).get()
        val name = edit.requireViewById<TextView>(R.id.name_input)
        settleUntil { name.text.toString() == "Park" }
        // Two names are tried and refused: a blank one, and one of 31 characters, one over the
        // limit. Each shows the error and disables save. The action button is still tapped, and
        // the check below shows that nothing was stored.
        for (refused in listOf(" ", "x".repeat(31))) {
            name.text = refused
            settleUntil { edit.findViewById<View>(R.id.name_error)?.isShown == true }
            assertEquals("A name has 1 to 30 characters", edit.text(R.id.name_error))
            assertFalse(edit.requireViewById<View>(R.id.menu_edit_favourite_fragment_save).isEnabled)
            edit.tap(R.id.action_button)
        }
        assertEquals(listOf("Park"), addresses.favourites().map { it.name })
        name.text = "Parkside"
        settleUntil { !edit.requireViewById<View>(R.id.name_error).isShown }
        // The rename counts only once the server holds the new name, and the wait lasts until
        // then.
        edit.tap(R.id.action_button) { addresses.favourites().map { it.name } == listOf("Parkside") }
        assertEquals(listOf("Parkside"), addresses.favourites().map { it.name })

        edit.tap(R.id.delete_button) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // button1 is the dialog's positive button, which confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        settleUntil { addresses.favourites().isEmpty() }
        assertTrue(addresses.favourites().isEmpty())
        backToSettings { "Parkside" !in rows() }
        // With the only favourite gone, the list falls back to the three action rows.
        assertEquals(listOf("Add home", "Add work", "Add a favourite"), rows())
    }
}
