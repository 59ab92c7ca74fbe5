package app.domain

import results.DataResult
import server.BookingServer

/** The driver already assigned to the account's booking in progress; an error when there is none. */
class VehicleUseCase(private val bookingServer: BookingServer) {

    suspend operator fun invoke(): DataResult<BookingServer.Driver> =
        bookingServer.bookingInProgress()?.driverId?.let(bookingServer::driver)
            ?.let { DataResult.ResourceSuccess(it) }
            ?: DataResult.ResourceError(IllegalStateException("No vehicle assigned"))
}
