/*
 * Checks that BookingUpdater, built on the component's booking and address servers, records each
 * saved route's addresses in the recents list once. The same two addresses are saved twice, in
 * opposite order, and the expected list ends with City Hall first and then Gage Park.
 */
package bookingupdate

import app.model.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.server
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookingUpdaterTest {

    @Test
    fun aRouteChosenTwiceIsOneRecentEachNewestFirst() {
        server().signIn("business", "business-1")
        val component = (RuntimeEnvironment.getApplication() as PassengerAppApplication).appComponent
        // The updater gets the component's own servers, so the recents read back below come from
        // the same address server.
        val updater = BookingUpdater(component.bookingServer, component.addressServer)
        val hall = DomainAddress("City Hall, 71 Main St W, Hamilton", GeoPoint(43.2553, -79.8711))
        val park = DomainAddress("Gage Park, 1000 Main St E, Hamilton", GeoPoint(43.2430, -79.8290))
        // update is a suspend function; runBlocking makes both calls finish, in order, before the
        // check.
        runBlocking {
            updater.update(BookingDetails(pickupAddress = hall, destinationAddress = park))
            updater.update(BookingDetails(pickupAddress = park, destinationAddress = hall))
        }
        // Four addresses were saved but two entries are expected, so a repeated address is kept
        // only once. City Hall, the second call's destination, comes first.
        assertEquals(listOf(hall.description, park.description), component.addressServer.recents().map { it.description })
    }
}
