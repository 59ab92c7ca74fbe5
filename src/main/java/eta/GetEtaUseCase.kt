package eta

import server.BookingServer

/** Minutes until the nearest driver can reach the point; null when no driver serves it. */
class GetEtaUseCase(private val bookingServer: BookingServer) {
    suspend operator fun invoke(latitude: Double, longitude: Double): Int? = bookingServer.etaMinutes(latitude, longitude)
}
