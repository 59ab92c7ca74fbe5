package bookingupdate

import app.model.BookingDetails
import server.AddressServer
import server.BookingServer

/**
 * Writes the route into the account's draft booking (an address without a position is left
 * out); each address of the route goes first among the account's recent addresses.
 */
class BookingUpdater(private val bookingServer: BookingServer, private val addressServer: AddressServer) {
    suspend fun update(details: BookingDetails) {
        val stops = listOf(details.pickupAddress, details.destinationAddress).map { address ->
            address?.coordinates?.let { BookingServer.Stop(address.description.orEmpty(), it.latitude, it.longitude) }
        }
        val draft = bookingServer.draft() ?: BookingServer.Booking()
        draft.pickup = stops[0]
        draft.destination = stops[1]
        bookingServer.saveDraft(draft)
        stops.filterNotNull().forEach { addressServer.addRecent(it.description, it.latitude, it.longitude) }
    }
}
