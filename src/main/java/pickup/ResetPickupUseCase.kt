package pickup

import server.BookingServer

/** Clears the pickup of the account's draft. */
class ResetPickupUseCase(private val bookingServer: BookingServer) {
    suspend operator fun invoke() = bookingServer.resetPickup()

    suspend fun reset() = invoke()
}
