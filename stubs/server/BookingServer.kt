// Part of the stand-in for the company's server: the booking each account is building or has in progress, the drivers, and the ETA and availability computed from where they are.
package server

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sqrt

class BookingServer(private val server: PassengerServer) {

    /** A point of a booking: its address text and position. */
    class Stop(val description: String, val latitude: Double, val longitude: Double)

    /** A driver on duty, with the phone number passengers call and the vehicle they drive. */
    class Driver(
        val id: String, val name: String, var latitude: Double, var longitude: Double,
        val phone: String = "", val vehicle: Vehicle? = null
    )

    class Vehicle(val make: String, val model: String, val color: String, val maxPassengers: Int = 4)

    /**
     * A booking of an account: a draft while it has no id, in progress once placed. [status] is the name of an
     * app.model.BookingStatus; [pickupTime] (epoch millis) is set for a booking made for later; [placedAt] (epoch
     * millis) is when it was placed.
     */
    class Booking(
        var pickup: Stop? = null,
        var destination: Stop? = null,
        var id: String? = null,
        var status: String? = null,
        var driverId: String? = null,
        var pickupTime: Long? = null,
        var placedAt: Long? = null
    )

    /** The drivers on duty, in the city of the address list. */
    val drivers = listOf(
        Driver("driver-1", "Alex", 43.2565, -79.8760, "+19055550111", Vehicle("Toyota", "Camry", "White")),
        Driver("driver-2", "Sam", 43.2480, -79.8400, "+19055550122", Vehicle("Honda", "Accord", "Black")),
        Driver("driver-3", "Robin", 43.2640, -79.9100, "+19055550133", Vehicle("Ford", "Fusion", "Silver")),
        Driver("driver-4", "Jordan", 43.2200, -79.8650, "+19055550144", Vehicle("Hyundai", "Sonata", "Blue"))
    )

    private val drafts = mutableMapOf<String, Booking>()
    private val inProgress = mutableMapOf<String, Booking>()
    private val finished = mutableMapOf<String, Booking>()
    private val past = mutableMapOf<String, MutableList<Booking>>()

    /** The booking the signed-in account is building, if it saved one; none without a session. */
    @Synchronized
    fun draft(): Booking? = server.currentSession()?.let { drafts[it.id] }

    @Synchronized
    fun saveDraft(booking: Booking) {
        drafts[accountId()] = booking
    }

    /** Drops the signed-in account's draft. */
    @Synchronized
    fun clearDraft() {
        drafts.remove(accountId())
    }

    /** Clears the pickup of the signed-in account's draft. */
    @Synchronized
    fun resetPickup() {
        draft()?.pickup = null
    }

    /** The signed-in account's placed booking that is not finished, if any; none without a session. */
    @Synchronized
    fun bookingInProgress(): Booking? = server.currentSession()?.let { inProgress[it.id] }

    /**
     * The signed-in account's placed booking, moved one step on its way each time it is fetched: a booking due
     * now is offered to drivers for [ASSIGNING_MS], then gets the nearest driver (DRIVER_EN_ROUTE), who halves the
     * distance to the pickup on each fetch and arrives within [ARRIVAL_RADIUS_KM] (ARRIVED_AT_PICKUP); then the
     * passenger is on board (PASSENGER_ON_BOARD)
     * and the driver drives to the destination (FINISHED: the booking is no longer in progress, and is the
     * account's last finished one). A booking made for later waits until its pickup time.
     */
    @Synchronized
    fun fetchBookingInProgress(): Booking? {
        val booking = inProgress[accountId()] ?: return null
        val pickup = booking.pickup ?: return booking
        if ((booking.pickupTime ?: 0L) > System.currentTimeMillis()) return booking
        val driver = booking.driverId?.let(::driver)
        when {
            driver == null -> {
                if (System.currentTimeMillis() - max(booking.placedAt ?: 0L, booking.pickupTime ?: 0L) < ASSIGNING_MS) return booking
                booking.driverId = nearestDriver(pickup.latitude, pickup.longitude).id
                booking.status = STATUS_DRIVER_EN_ROUTE
            }
            booking.status == STATUS_DRIVER_EN_ROUTE -> {
                driver.latitude = (driver.latitude + pickup.latitude) / 2
                driver.longitude = (driver.longitude + pickup.longitude) / 2
                if (distanceKm(driver.latitude, driver.longitude, pickup.latitude, pickup.longitude) < ARRIVAL_RADIUS_KM) {
                    booking.status = STATUS_ARRIVED_AT_PICKUP
                }
            }
            booking.status == STATUS_ARRIVED_AT_PICKUP -> booking.status = STATUS_PASSENGER_ON_BOARD
            else -> {
                booking.destination?.let { driver.latitude = it.latitude; driver.longitude = it.longitude }
                booking.status = STATUS_FINISHED
                finished[accountId()] = booking
                past.getOrPut(accountId()) { mutableListOf() } += booking
                inProgress.remove(accountId())
            }
        }
        return booking
    }

    /**
     * Places the signed-in account's draft as its booking in progress, for [pickupTime] (epoch millis) when it is
     * made for later; gives it.
     */
    @Synchronized
    fun placeDraft(pickupTime: Long? = null): Booking {
        val booking = checkNotNull(drafts.remove(accountId())) { "No booking to place" }
        booking.id = "booking-${System.currentTimeMillis()}"
        booking.pickupTime = pickupTime
        booking.placedAt = System.currentTimeMillis()
        inProgress[accountId()] = booking
        return booking
    }

    /** The signed-in account's booking that finished last, if any. */
    @Synchronized
    fun lastFinishedBooking(): Booking? = finished[accountId()]

    /** Cancels the signed-in account's placed booking; gives it, or null when there is none. */
    @Synchronized
    fun cancelBookingInProgress(): Booking? = inProgress.remove(accountId())?.also {
        it.status = STATUS_CANCELLED
        past.getOrPut(accountId()) { mutableListOf() } += it
    }

    /** The signed-in account's finished and cancelled bookings, in the order they ended; none without a session. */
    @Synchronized
    fun pastBookings(): List<Booking> = server.currentSession()?.let { past[it.id]?.toList() }.orEmpty()

    fun driver(id: String): Driver? = drivers.find { it.id == id }

    /** The driver nearest to the point. */
    fun nearestDriver(latitude: Double, longitude: Double): Driver =
        drivers.minByOrNull { distanceKm(it.latitude, it.longitude, latitude, longitude) }!!

    /**
     * Minutes the driver needs to reach the point at [AVERAGE_SPEED_KMH] (at least one), or null when the
     * driver is farther than [SERVICE_RADIUS_KM].
     */
    fun etaMinutes(driver: Driver, latitude: Double, longitude: Double): Int? {
        val distance = distanceKm(driver.latitude, driver.longitude, latitude, longitude)
        if (distance > SERVICE_RADIUS_KM) return null
        return max(1, (distance / AVERAGE_SPEED_KMH * 60).roundToInt())
    }

    /** The ETA of the nearest driver to the point; null when no driver serves it. */
    fun etaMinutes(latitude: Double, longitude: Double): Int? =
        etaMinutes(nearestDriver(latitude, longitude), latitude, longitude)

    /** Whether a driver can take a booking from the point now. */
    fun isAvailable(latitude: Double, longitude: Double): Boolean = etaMinutes(latitude, longitude) != null

    private fun accountId(): String = checkNotNull(server.currentSession()) { "Not signed in" }.id

    companion object {
        const val AVERAGE_SPEED_KMH = 30.0
        const val STATUS_CANCELLED = "CANCELLED"
        const val STATUS_DRIVER_EN_ROUTE = "DRIVER_EN_ROUTE"
        const val STATUS_ARRIVED_AT_PICKUP = "ARRIVED_AT_PICKUP"
        const val STATUS_PASSENGER_ON_BOARD = "PASSENGER_ON_BOARD"
        const val STATUS_FINISHED = "FINISHED"
        const val ARRIVAL_RADIUS_KM = 0.2
        const val ASSIGNING_MS = 1500L

        /** The dispatch line, which puts a passenger through to the driver of their booking. */
        const val DISPATCH_PHONE = "+19055550100"
        const val SERVICE_RADIUS_KM = 15.0

        /** Equirectangular distance in kilometres, fine at city scale. */
        fun distanceKm(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
            val x = (longitude2 - longitude1) * cos(Math.toRadians((latitude1 + latitude2) / 2))
            val y = latitude2 - latitude1
            return sqrt(x * x + y * y) * 111.32
        }
    }
}
