package app.data

import app.model.BookingDetails
import app.model.BookingStatus
import app.model.VehicleInfo
import org.threeten.bp.OffsetDateTime
import server.BookingServer
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The account's placed booking as the ride screens show it, fetched from the server in three steps:
 * the booking and its status, its driver (where they are: distance and when they are due), and the
 * vehicle.
 */
class BookingRepository(private val server: BookingServer) {

    private var serverBooking: BookingServer.Booking? = null

    /** The booking as last loaded; null when the account has none placed. */
    var booking: BookingDetails? = null
        private set

    /** Fetches the placed booking (which moves it on its way); a finished ride is last seen with its status. */
    fun loadBooking() {
        val placed = server.fetchBookingInProgress()
        serverBooking = placed
        booking = placed?.let {
            BookingDetails(
                id = it.id,
                localId = it.id?.substringAfterLast('-'),
                address = it.pickup?.description,
                status = it.status?.let { status -> BookingStatus.values().find { value -> value.name == status } },
                problemDate = OffsetDateTime.now()
            )
        }
    }

    /** Adds the driver: name, distance to where they are heading and when they are due there. */
    fun loadDriver() {
        val placed = serverBooking ?: return
        val driver = placed.driverId?.let(server::driver) ?: return
        val target = (if (booking?.status == BookingStatus.PASSENGER_ON_BOARD) placed.destination else null) ?: placed.pickup ?: return
        val distance = BookingServer.distanceKm(driver.latitude, driver.longitude, target.latitude, target.longitude)
        val minutes = (server.etaMinutes(driver, target.latitude, target.longitude) ?: (distance / BookingServer.AVERAGE_SPEED_KMH * 60).roundToInt()).toLong()
        booking = booking?.copy(
            driverName = driver.name,
            distanceEstimate = String.format(Locale.getDefault(), "%.1f km", distance),
            problemDate = OffsetDateTime.now().plusMinutes(minutes)
        )
    }

    fun loadVehicle() {
        val vehicle = serverBooking?.driverId?.let(server::driver)?.vehicle ?: return
        booking = booking?.copy(vehicle = VehicleInfo(vehicle.make, vehicle.model, vehicle.color, vehicle.maxPassengers))
    }
}
