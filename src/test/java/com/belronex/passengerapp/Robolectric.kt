package com.belronex.passengerapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AbsListView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.limolabs.hamiltoncab.booking.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** The app's server stand-in, fresh for each test. */
fun server() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).appComponent.server

/** The app's services, as the test's application made them. */
fun component() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).appComponent

/** The booking flow's navigation on the booking screen. */
val BookingActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).navController

/** The text the view with [id] shows. */
fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

/** Taps the view with [id], then runs the main thread's queue until [until]. */
fun Activity.tap(id: Int, until: () -> Boolean = { false }) {
    requireViewById<View>(id).performClick()
    settleUntil(until)
}

/** Whether the booking flow shows [destination]. */
fun BookingActivity.isAt(destination: Int) = navController.currentDestination?.id == destination

/** The [screen] this activity started (other intents it started are passed over), made from its intent. */
fun <T : Activity> Activity.started(screen: Class<T>): ActivityController<T> {
    var intent: android.content.Intent? = null
    settleUntil { generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.also { intent = it } != null }
    return Robolectric.buildActivity(screen, checkNotNull(intent) { "${screen.name} was not started" }).setup()
}

/** Taps the [row]th item (from 0) of the pop-up menu shown last: the first list in the newest window. */
fun tapPopupItem(row: Int) {
    val windows: List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")
    fun lists(v: View): List<AbsListView> =
        if (v is AbsListView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
    val list = lists(windows.last()).first()
    list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row))
}

/** Runs the main thread's queue until [done], giving the view models' background work time to post. */
fun settleUntil(done: () -> Boolean = { false }) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}

/** Starts the launcher, which signs in and goes on to the booking screen, and starts that one. */
fun bookingControllerFromLauncher(): ActivityController<BookingActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launcher = Robolectric.buildActivity(
        OnboardingActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup()
    settleUntil { server().currentSession() != null }
    launcher.pause().resume()
    settleUntil { shadowOf(launcher.get()).peekNextStartedActivity() != null }
    val next = shadowOf(launcher.get()).nextStartedActivity
    assertEquals(BookingActivity::class.java.name, next.component?.className)
    return Robolectric.buildActivity(BookingActivity::class.java, next).setup()
}

/** Taps the pickup sheet's [field], types [query] and picks the first suggestion. */
fun BookingActivity.search(field: Int, query: String) {
    requireViewById<View>(field).performClick()
    settleUntil()
    requireViewById<TextView>(field).text = query
    val list = requireViewById<RecyclerView>(R.id.fragment_pickup_address_address_list)
    settleUntil { list.childCount > 1 }
    list.getChildAt(1).performClick()
    settleUntil()
}

/** The booking screen from the launcher, signed in to [accountId], on the offer from King St to the airport. */
fun offerFromLauncher(accountId: String = "business-1", from: String = "King", to: String = "Airport"): BookingActivity {
    val activity = bookingControllerFromLauncher().get()
    server().signIn(if (accountId.startsWith("business")) "business" else "regular", accountId)
    settleUntil { activity.googleMap != null }
    activity.search(R.id.fragment_pickup_address_pickup_field, from)
    activity.search(R.id.fragment_pickup_address_destination_field, to)
    settleUntil { activity.findViewById<TextView>(R.id.offer_row_price) != null }
    return activity
}
