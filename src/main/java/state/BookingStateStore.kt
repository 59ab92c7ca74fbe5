package state

import server.DeliveryServer

/** The state of the delivery order being built alongside the booking, kept on the server. */
class BookingStateStore(private val deliveryServer: DeliveryServer) {

    fun reset() = deliveryServer.clearOrder()
}
