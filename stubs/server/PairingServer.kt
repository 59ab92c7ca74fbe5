// Part of the stand-in for the company's server: pairing a passenger with a driver met on the spot, by the driver's pairing code.
package server

import kotlin.math.roundToInt

/**
 * Each driver of [bookingServer] shows a pairing code; a code typed by the signed-in account opens
 * a pairing with that driver, which the passenger confirms, gives a destination and finalises
 * (the fare computed from the distance to the destination). Codes an account used are kept as its
 * suggestions.
 */
class PairingServer(
    private val server: PassengerServer, private val bookingServer: BookingServer, private val addressServer: AddressServer
) {

    class Pairing(val id: String, val driver: BookingServer.Driver) {
        var confirmed = false
        var codesSent = 1
        var destination: BookingServer.Stop? = null
        var finalized = false
    }

    private val pairings = mutableMapOf<String, Pairing>()
    private val recentCodes = mutableMapOf<String, MutableList<String>>()
    private var nextId = 1

    private fun accountId(): String = checkNotNull(server.currentSession()) { "Not signed in" }.id

    /** The driver's code: the first three letters of the name and the number of the driver's id. */
    fun code(driver: BookingServer.Driver): String =
        driver.name.uppercase().take(3) + driver.id.filter(Char::isDigit).padStart(3, '0')

    /** Opens a pairing with the driver whose code this is (case and spaces aside), or null for an unknown code. */
    @Synchronized
    fun pair(code: String): Pairing? {
        val normalized = code.filterNot(Char::isWhitespace).uppercase()
        val driver = bookingServer.drivers.find { code(it) == normalized } ?: return null
        val recent = recentCodes.getOrPut(accountId()) { mutableListOf() }
        recent.remove(normalized)
        recent.add(0, normalized)
        return Pairing("pairing-${nextId++}", driver).also { pairings[accountId()] = it }
    }

    /** The codes the account paired with, the latest first. */
    @Synchronized
    fun recentCodes(): List<String> = recentCodes[accountId()].orEmpty().toList()

    /** The account's open pairing. */
    @Synchronized
    fun currentPairing(): Pairing? = pairings[accountId()]?.takeUnless { it.finalized }

    private fun pairing(pairingIntentId: String): Pairing =
        currentPairing()?.takeIf { it.id == pairingIntentId } ?: throw IllegalStateException("No pairing $pairingIntentId")

    @Synchronized
    fun confirm(pairingIntentId: String): Pairing = pairing(pairingIntentId).apply { confirmed = true }

    /** Sends the code to the driver's device again. */
    @Synchronized
    fun resendCode(pairingIntentId: String): Pairing = pairing(pairingIntentId).apply { codesSent++ }

    @Synchronized
    fun setDestination(destination: BookingServer.Stop) {
        checkNotNull(currentPairing()) { "No pairing" }.destination = destination
    }

    /**
     * The fare of the open pairing: fixed from the driver's position to the destination, or an
     * estimate for [DEFAULT_TRIP_KM] while there is none. Null without a confirmed pairing.
     */
    @Synchronized
    fun fare(): Pair<Boolean, Double>? {
        val pairing = currentPairing()?.takeIf { it.confirmed } ?: return null
        val destination = pairing.destination
        val km = destination?.let {
            BookingServer.distanceKm(pairing.driver.latitude, pairing.driver.longitude, it.latitude, it.longitude)
        } ?: DEFAULT_TRIP_KM
        return (destination != null) to ((BASE_FARE + PER_KM * km) * 100).roundToInt() / 100.0
    }

    /**
     * Ends the pairing: the ride with its driver starts (the account's booking in progress, picked up
     * where the driver is, who is there already); nothing is charged.
     */
    @Synchronized
    fun finalizePairing(): Pairing {
        val pairing = checkNotNull(currentPairing()?.takeIf { it.confirmed }) { "No confirmed pairing" }
        pairing.finalized = true
        val driver = pairing.driver
        bookingServer.saveDraft(BookingServer.Booking(
            pickup = BookingServer.Stop(
                addressServer.nearest(driver.latitude, driver.longitude).description, driver.latitude, driver.longitude
            ),
            destination = pairing.destination,
            driverId = driver.id,
            status = BookingServer.STATUS_ARRIVED_AT_PICKUP
        ))
        bookingServer.placeDraft()
        return pairing
    }

    @Synchronized
    fun cancel() {
        pairings.remove(accountId())
    }

    companion object {
        const val BASE_FARE = 3.5
        const val PER_KM = 1.75
        const val DEFAULT_TRIP_KM = 5.0
    }
}
