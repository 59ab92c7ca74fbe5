/*
 * Drives the ride history screen end to end under Robolectric, against the booking server held by
 * the app component. Rides are placed, finished or cancelled after sign-in but before the history
 * opens. The tests then check the three tabs, the details page, paging and the hand-off back to
 * the booking screen. openHistory must run first, because it sets bookingController and history,
 * which showTab, rows, text and navController all read. Waits go through settleUntil, except where
 * the server's own timing is polled with sleeps.
 */
package history

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.bookingControllerFromLauncher
import com.belronex.passengerapp.isAt
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.started
import com.limolabs.hamiltoncab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import resources.HistoryPageLoader
import server.BookingServer
import server.BookingServer.Stop

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private val component get() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).appComponent

    private val king = Stop("Jackson Square, 2 King St W, Hamilton", 43.2569, -79.8695)
    private val airport = Stop("International Airport, 9300 Airport Rd, Hamilton", 43.1736, -79.9350)

    private lateinit var bookingController: ActivityController<BookingActivity>
    private val booking get() = bookingController.get()
    private lateinit var history: AppCompatActivity

    private fun place(from: Stop, to: Stop, pickupTime: Long? = null): BookingServer.Booking {
        // Two bookings placed in a row could otherwise get the same id.
        Thread.sleep(2) // each booking's id is the time it was placed
        // The draft is saved first and then placed. pickupTime is passed on as given, and the
        // upcoming ride below uses a time one hour ahead (3_600_000 ms).
        component.bookingServer.saveDraft(BookingServer.Booking(from, to))
        return component.bookingServer.placeDraft(pickupTime)
    }

    /** Places a ride and fetches it until it is finished (it is offered to drivers for 1.5 s first). */
    private fun finish(from: Stop, to: Stop): BookingServer.Booking {
        val ride = place(from, to)
        // Polls at most 100 times, 50 ms apart, which is about 5 s and well over the 1.5 s offer
        // period. The loop never breaks early; it only stops sleeping once the fetched status is
        // finished. The assertion below reads the status from the object that place returned.
        repeat(100) { if (component.bookingServer.fetchBookingInProgress()?.status != BookingServer.STATUS_FINISHED) Thread.sleep(50) }
        assertEquals(BookingServer.STATUS_FINISHED, ride.status)
        return ride
    }

    /**
     * The ride is cancelled right after it is placed, so it never reaches a driver or finishes.
     */
    private fun cancel(from: Stop, to: Stop) = place(from, to).also { component.bookingServer.cancelBookingInProgress() }

    /** Signs in from the launcher, then opens the history from the side menu. */
    private fun openHistory(rides: () -> Unit = {}) {
        bookingController = bookingControllerFromLauncher()
        // The rides run after sign-in but before the history screen exists, so the history's first
        // load already sees them.
        rides()
        booking.requireViewById<View>(R.id.activity_booking_menu_button).performClick()
        settleUntil()
        booking.requireViewById<View>(R.id.menu_history_item).performClick()
        settleUntil()
        history = booking.started(HistoryActivity::class.java).get()
        settleUntil()
    }

    private val navController: NavController
        get() = (history.supportFragmentManager.findFragmentById(R.id.activity_history_nav_host) as NavHostFragment).navController

    /** Shows the history's [tab] and gives its list (the tab's page is the one resumed). */
    private fun showTab(tab: Int): RecyclerView {
        // Passing false switches the page at once, with no scroll animation to wait through.
        history.requireViewById<ViewPager>(R.id.fragment_history_list_pager).setCurrentItem(tab, false)
        settleUntil()
        val list = (history.supportFragmentManager.findFragmentById(R.id.activity_history_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it.isResumed }
        return list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
    }

    private fun rows(list: RecyclerView): List<String> {
        // Only the rows currently laid out as children are read. Each row becomes "pickup >
        // dropoff", in on-screen order.
        settleUntil { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.list_item_history_list_pickup)!!.text.toString() + " > " +
                it.findViewById<TextView>(R.id.list_item_history_list_dropoff)!!.text.toString()
        }
    }

    private fun text(id: Int) = history.requireViewById<TextView>(id).text.toString()

    @Test
    fun eachTabListsItsRidesFinishedUpcomingAndCancelled() {
        openHistory {
            finish(king, airport)
            cancel(airport, king)
            // The finished ride and the upcoming ride share the same route. Only the reversed
            // route of the cancelled ride tells the third tab apart from the other two.
            place(king, airport, System.currentTimeMillis() + 3_600_000)
        }
        assertEquals(listOf("${king.description} > ${airport.description}"), rows(showTab(0)))
        assertEquals(listOf("${king.description} > ${airport.description}"), rows(showTab(1)))
        assertEquals(listOf("${airport.description} > ${king.description}"), rows(showTab(2)))
    }

    @Test
    fun aPastRideShowsItsRouteDriverVehicleAndPrice() {
        lateinit var ride: BookingServer.Booking
        openHistory { ride = finish(king, airport) }
        showTab(0).getChildAt(0).performClick()
        // Waiting for the total text means the details have loaded, not merely that the page has
        // opened.
        settleUntil { history.findViewById<TextView>(R.id.fragment_history_details_total_text)?.text?.isNotEmpty() == true }
        assertEquals(R.id.nav_graph_history_details, navController.currentDestination?.id)
        // The details split the stop description at its commas, one part per line, with the spaces
        // after the commas dropped.
        assertEquals("Jackson Square\n2 King St W\nHamilton", text(R.id.fragment_history_details_pickup_text))
        assertEquals("International Airport\n9300 Airport Rd\nHamilton", text(R.id.fragment_history_details_destination_text))
        val driver = component.bookingServer.driver(ride.driverId!!)!!
        assertEquals(driver.phone, text(R.id.layout_driver_vehicle_info_dispatch_number))
        assertEquals("White Toyota Camry", text(R.id.fragment_history_details_vehicle_number_text))
        // The expected total comes from a HistoryServer built over the same booking server. It is
        // formatted to two decimals in the default locale and matched as a substring of the shown
        // total.
        val fare = server.HistoryServer(component.bookingServer).fare(ride)!!
        assertEquals("Completed", text(R.id.fragment_history_details_title_text))
        assertTrue(text(R.id.fragment_history_details_total_text).contains(String.format("%.2f", fare.total)))
    }

    @Test
    fun aTabLoadsItsNextPageAsTheListScrollsUntilTheLast() {
        // Three rides more than a page forces exactly two loads. For example, with a page size of
        // 20 the tab first holds 20 items, and scrolling to index 19 brings the count to 23.
        val count = HistoryPageLoader.PAGE_SIZE + 3
        openHistory { repeat(count) { cancel(king, airport) } }
        val list = showTab(2)
        settleUntil { list.adapter?.itemCount == HistoryPageLoader.PAGE_SIZE }
        assertEquals(HistoryPageLoader.PAGE_SIZE, list.adapter?.itemCount)
        list.scrollToPosition(HistoryPageLoader.PAGE_SIZE - 1)
        settleUntil { list.adapter?.itemCount == count }
        assertEquals(count, list.adapter?.itemCount)
        // Scrolling to the end of the last page must not trigger another load, so the count stays
        // the same.
        list.scrollToPosition(count - 1)
        settleUntil()
        assertEquals(count, list.adapter?.itemCount)
    }

    @Test
    fun aRideUnderWayOpensOnTheBookingScreenUnderTheHistoryWhichFollowsIt() {
        openHistory {
            val ride = place(king, airport)
            // Each pass fetches the booking in progress and sleeps 50 ms, up to 100 times, until
            // the placed ride has a driver id.
            repeat(100) { if (ride.driverId == null) component.bookingServer.fetchBookingInProgress().also { Thread.sleep(50) } }
        }
        val list = showTab(0)
        rows(list)
        list.getChildAt(0).performClick()
        lateinit var started: Intent
        settleUntil { shadowOf(history).nextStartedActivity?.also { started = it } != null }
        assertEquals(BookingActivity::class.java.name, started.component?.className)
        // The clear-top flag is needed so that the booking screen already under the history is
        // reused instead of a new one being stacked.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // Robolectric does not deliver the started intent to the existing activity by itself. The
        // test hands it over through pause, newIntent and resume.
        bookingController.pause().newIntent(started).resume()
        settleUntil { booking.isAt(com.limolabs.hamiltoncab.booking.R.id.nav_graph_ride_tracking_driver_details) }
        assertTrue(booking.isAt(com.limolabs.hamiltoncab.booking.R.id.nav_graph_ride_tracking_driver_details))
    }
}
