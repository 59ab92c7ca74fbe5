/*
 * Tests the booking screen's side menu and account switch under Robolectric, with a business
 * session and the location permission set before each test. The drawer is opened by posting
 * DrawerOpen to the activity's menu view model. Because nothing is drawn, each slide is pushed
 * through by hand: the looper is idled and computeScroll is called in steps. Menu items are
 * checked for their text, icons and enabled state. Items start their screens for result with
 * request code 444, and only a result under that code reloads the header. The bottom sheet adds a
 * personal account and switches sessions on the shared test server.
 */
package app.menu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.server
import com.belronex.passengerapp.settleUntil
import com.limolabs.hamiltoncab.R
import event.Event
import menu.AccountSwitchEvent
import menu.DrawerOpen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    @Before
    fun signIn() {
        // Runs before every test, so a test that signs in again replaces this business session
        // before it launches the activity.
        server().signIn("business", "business-1")
        // With the permission given, the booking screen asks for none, so the screens started are the menu's alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * setup() takes the activity through create, start and resume, so the menu's view model and
     * views exist on return.
     */
    private fun launch(): BookingActivity = Robolectric.buildActivity(BookingActivity::class.java).setup().get()

    private fun BookingActivity.drawer() = requireViewById<DrawerLayout>(R.id.drawer_layout)

    private fun BookingActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun BookingActivity.openMenu() {
        // postValue hands the event over through the main looper, so it reaches the activity only
        // once animate() idles that looper.
        menuViewModel.drawerState.postValue(Event(DrawerOpen))
        animate()
    }

    /** Lets the drawer's slide run to its end (Robolectric draws nothing, so the drawer's scroll steps are run here). */
    private fun BookingActivity.animate() = repeat(40) {
        // Forty 25 ms steps give one second of looper time, and each computeScroll moves the
        // drawer's slide on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        drawer().computeScroll()
    }

    @Test
    fun menuShowsItsHeaderAndItemsAndOpensAndCloses() {
        val activity = launch()
        assertFalse(activity.drawer().isDrawerVisible(GravityCompat.START))
        activity.openMenu()
        assertTrue(activity.drawer().isDrawerOpen(GravityCompat.START))
        // The header and item texts are filled in after the drawer opens, so the test waits for
        // both the promo item and the business title.
        settleUntil { activity.text(R.id.menu_promo_codes_item).isNotEmpty() && activity.text(R.id.menu_header_title) == "Business" }
        assertEquals("Business", activity.text(R.id.menu_header_title))
        assertEquals("Business profile", activity.text(R.id.menu_header_account_label))
        val items = mapOf(
            R.id.menu_history_item to "My rides", R.id.menu_payments_item to "Payment methods",
            R.id.menu_tips_item to "Default tip", R.id.menu_promo_codes_item to "Promo codes",
            R.id.menu_change_account_item to "Add a personal account", R.id.menu_favourites_item to "Favourites and settings",
            R.id.menu_call_item to "Call us", R.id.menu_faq_item to "Questions", R.id.menu_about_item to "About"
        )
        items.forEach { (id, text) ->
            assertEquals(text, activity.text(id))
            assertEquals(View.VISIBLE, activity.requireViewById<View>(id).visibility)
            // compoundDrawables[0] is the left drawable, so each item must carry an icon at its
            // start.
            assertTrue(activity.requireViewById<TextView>(id).compoundDrawables[0] != null)
        }
        // A business account has no payment methods entry to use, but its tips.
        assertFalse(activity.requireViewById<View>(R.id.menu_payments_item).isEnabled)
        assertTrue(activity.requireViewById<View>(R.id.menu_tips_item).isEnabled)
        // Closing also needs the slide pushed through before the drawer stops being visible.
        activity.requireViewById<View>(R.id.close_button).performClick()
        activity.animate()
        assertFalse(activity.drawer().isDrawerVisible(GravityCompat.START))
    }

    @Test
    fun itemsOpenTheirScreensForTheMenusResult() {
        // A personal account: its payments item is enabled (a business account's is not).
        server().signIn("regular", "regular-1")
        // Launched after the second sign-in, so the menu is built for the personal account.
        val activity = launch()
        activity.openMenu()
        settleUntil { activity.text(R.id.menu_about_item).isNotEmpty() }
        for ((item, screen) in listOf(
            R.id.menu_header to MenuNavigator.PROFILE,
            R.id.menu_history_item to MenuNavigator.HISTORY,
            R.id.menu_payments_item to MenuNavigator.PAYMENT_METHODS,
            R.id.menu_tips_item to MenuNavigator.TIPS,
            R.id.menu_promo_codes_item to MenuNavigator.COUPONS,
            R.id.menu_favourites_item to MenuNavigator.SETTINGS,
            R.id.menu_faq_item to MenuNavigator.QUESTIONS,
            R.id.menu_about_item to MenuNavigator.ABOUT
        )) {
            activity.requireViewById<View>(item).performClick()
            // A click reaches the start of the screen after the main looper runs, so the test
            // peeks until an entry exists before taking it with nextStartedActivityForResult.
            settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val started = shadowOf(activity).nextStartedActivityForResult
            // Every item checked here uses request code 444, and the started component is the
            // class name given by MenuNavigator.
            assertEquals(444, started.requestCode)
            assertEquals(screen, started.intent.component?.className)
        }
        // The call item starts a plain ACTION_DIAL intent with a tel: number, not one for result.
        activity.requireViewById<View>(R.id.menu_call_item).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+19055550100", call.dataString)
    }

    @Test
    fun onlyRequest444ReachesTheMenu() {
        val activity = launch()
        settleUntil { activity.text(R.id.menu_header_title) == "Business" }
        // Overwriting the header with "stale" makes a reload show up as the title changing back.
        activity.menuViewModel.headerState.value = SideMenuHeaderViewModel("stale")
        // Robolectric only records the intent, so the target class name does not need to exist.
        // receiveResult then returns the result under the code that intent was started with.
        activity.startActivityForResult(Intent().setClassName(activity, "x.Other"), 443)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent())
        settleUntil()
        // The result for code 443 leaves the stale header, while the one for 444 below brings the
        // business title back.
        assertEquals("stale", activity.text(R.id.menu_header_title))
        activity.startActivityForResult(Intent().setClassName(activity, "x.Menu"), 444)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent())
        settleUntil { activity.text(R.id.menu_header_title) == "Business" }
        assertEquals("Business", activity.text(R.id.menu_header_title))
    }

    @Test
    fun backClosesTheDrawerFirst() {
        val activity = launch()
        activity.openMenu()
        assertTrue(activity.drawer().isDrawerOpen(GravityCompat.START))
        // The first back press only closes the open drawer and leaves the activity running. The
        // second finds the drawer closed and finishes it.
        activity.onBackPressed()
        activity.animate()
        assertFalse(activity.drawer().isDrawerVisible(GravityCompat.START))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchingAccountChangesTheSession() {
        val activity = launch()
        // The sheet is shown in reaction to the posted event and is found by its class name used
        // as the fragment tag.
        activity.menuViewModel.accountSwitch.postValue(Event(AccountSwitchEvent))
        settleUntil { activity.supportFragmentManager.findFragmentByTag(AccountSwitchBottomSheetFragment::class.java.name) != null }
        var sheet = activity.supportFragmentManager.findFragmentByTag(AccountSwitchBottomSheetFragment::class.java.name)!!
        // With one account the sheet lists a single row, and its add-personal button creates the
        // regular-1 session.
        settleUntil { sheet.requireView().requireViewById<LinearLayout>(R.id.account_switch_list).childCount == 1 }
        sheet.requireView().requireViewById<View>(R.id.account_switch_add_regular).performClick()
        settleUntil { server().currentSession()?.id == "regular-1" }
        assertEquals("regular-1", server().currentSession()?.id)
        // After the switch the activity starts a new booking screen, whose class name is checked.
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.belronex.booking.presentation.BookingActivity",
            shadowOf(activity).nextStartedActivity.component?.className)

        // With two accounts, the menu offers the change and the sheet lists both: a click switches back.
        val second = launch()
        second.openMenu()
        // With two accounts the change-account item reads "Change account" instead of offering to
        // add one.
        settleUntil { second.text(R.id.menu_change_account_item) == "Change account" }
        second.requireViewById<View>(R.id.menu_change_account_item).performClick()
        settleUntil { second.supportFragmentManager.findFragmentByTag(AccountSwitchBottomSheetFragment::class.java.name) != null }
        sheet = second.supportFragmentManager.findFragmentByTag(AccountSwitchBottomSheetFragment::class.java.name)!!
        val list = sheet.requireView().requireViewById<LinearLayout>(R.id.account_switch_list)
        settleUntil { list.childCount == 2 }
        // Each row shows the account name and its id on two lines; clicking the business row makes
        // business-1 the current session again.
        assertEquals("Business\nbusiness-1", (list.getChildAt(0) as TextView).text.toString())
        list.getChildAt(0).performClick()
        settleUntil { server().currentSession()?.id == "business-1" }
        assertEquals("business-1", server().currentSession()?.id)
    }
}
