/*
 * Checks AccountSource.fetch against one PassengerServer. A device account gives Ready with its
 * id, a blocked account gives Blocked, and no device account id gives an error holding
 * NoSuchElementException.
 */
package datasource

import auth.LoginParameters
import booking.BookingEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import results.DataResult
import server.PassengerServer

class AccountSourceTest {
    private val server = PassengerServer()

    @Test
    fun deviceAccountIsReadyBlockedOrMissing() {
        assertEquals(DataResult.ResourceSuccess(BookingEvent.Ready(LoginParameters("business-1"))), AccountSource(server).fetch())
        // Each step changes the same server in place and uses a fresh AccountSource, so the state
        // carries forward.
        server.deviceAccount()!!.blocked = true
        assertEquals(BookingEvent.Blocked, (AccountSource(server).fetch() as DataResult.ResourceSuccess).value)
        server.deviceAccountId = null
        assertTrue((AccountSource(server).fetch() as DataResult.ResourceError).error is NoSuchElementException)
    }
}
