/*
 * Checks that each activity in the manifest launches under Robolectric and reaches an expected
 * first screen. The expected screens are held in a map keyed by fully qualified class name.
 * Booking entries get the prefix com.belronex, so "booking.presentation.BookingActivity" becomes
 * "com.belronex.booking.presentation.BookingActivity", while all other entries get
 * com.belronex.passengerapp. The test signs in, creates one favourite, and compares the manifest's
 * activity list with the map keys. It then starts each activity with the favourite extras and
 * waits until its view tree shows the marker.
 */
package com.belronex.passengerapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usersettings.UserSettingsViewModel

/** S1: every activity of the manifest starts and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /** Each activity's first screen, by a text it shows or the id name of its main view. */
    private val firstScreens = mapOf(
        "presentation.onboarding.presentation.OnboardingActivity" to "Welcome to Passenger App",
        "booking.presentation.BookingActivity" to "fragment_pickup_address_pickup_field",
        "presentation.settings.presentation.SettingsActivity" to "Favourites",
        "presentation.tips.presentation.TipsActivity" to "Default tip",
        "presentation.questions.presentation.QuestionsFlowActivity" to "Questions",
        "presentation.coupon.presentation.ManageCouponsFlowActivity" to "Coupons",
        "presentation.favourites.presentation.AddFavouriteFlowActivity" to "Add home",
        "presentation.favourites.presentation.ManageFavouritesFlowActivity" to "Gallery",
        "presentation.about.presentation.AboutActivity" to "Send feedback on the app",
        "presentation.payments.presentation.ManagePaymentMethodsFlowActivity" to "Add a card",
        "presentation.payments.presentation.AddPaymentMethodFlowActivity" to "Save",
        "presentation.history.presentation.HistoryActivity" to "Your rides",
        "presentation.profile.presentation.ProfileActivity" to "E-mail"
    ).mapKeys { (name, _) -> if (name.startsWith("booking")) "com.belronex.$name" else "com.belronex.passengerapp.$name" }

    /**
     * Searches the tree depth first and returns as soon as any branch matches. A view that is not
     * shown fails at once, so nothing under a hidden parent counts. A marker matches either a view
     * id's resource entry name or the exact full text of a TextView.
     */
    private fun View.shows(wanted: String): Boolean = isShown && (
        (id != View.NO_ID && resources.getResourceEntryName(id) == wanted) ||
            (this is TextView && text.toString() == wanted) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(wanted) }))

    @Test
    fun everyActivityShowsItsFirstScreen() {
        // Signing in and adding a favourite come before any launch, so each screen starts with a
        // session and a real favourite id; checkNotNull fails the test if no favourite comes back.
        val context = RuntimeEnvironment.getApplication()
        server().signIn("business", "business-1")
        val favourite = checkNotNull((context as PassengerAppApplication).appComponent.addressServer.addFavourite("custom", "Gallery", "Art Gallery", 43.26, -79.87))
        val activities = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        // Comparing as sets makes a manifest activity with no entry, or an entry with no activity,
        // fail before any screen is launched.
        assertEquals(firstScreens.keys, activities.toSet())
        for (name in activities) {
            val intent = Intent(context, Class.forName(name))
                .putExtra(UserSettingsViewModel.EXTRA_FAVOURITE_ID, favourite.id)
                .putExtra(UserSettingsViewModel.EXTRA_FAVOURITE_TYPE, "home")
            // setup() drives the activity through create, start and resume, so its first screen is
            // laid out before the wait begins.
            val activity: Activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
            val wanted = firstScreens.getValue(name)
            settleUntil { activity.window.decorView.shows(wanted) }
            // The assertion runs the check again after the wait, and its message names both the
            // activity and the marker it expected.
            assertTrue("$name shows $wanted", activity.window.decorView.shows(wanted))
        }
    }
}
