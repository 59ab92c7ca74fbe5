package datasource

import auth.LoginParameters
import booking.BookingEvent
import results.DataResult
import server.PassengerServer

/** The account this device is set up with, read from the server. */
class AccountSource(private val server: PassengerServer) {
    fun fetch(): DataResult<BookingEvent> {
        val account = server.deviceAccount()
            ?: return DataResult.ResourceError(NoSuchElementException("No account on this device"))
        return DataResult.ResourceSuccess(
            if (account.blocked) BookingEvent.Blocked else BookingEvent.Ready(LoginParameters(account.id))
        )
    }
}
