// Part of the stand-in for the company's server: the delivery order each account is filling in, its delivery types with prices, and placed deliveries.
package server

import kotlin.math.roundToInt

/**
 * The signed-in account's delivery order, kept as given, and the delivery types priced from the
 * distance between its pickup and destination. An order is placed once paid (nothing is charged).
 */
class DeliveryServer(private val server: PassengerServer) {

    class Contact(var name: String? = null, var phone: String? = null)

    class Order {
        var pickup: BookingServer.Stop? = null
        var destination: BookingServer.Stop? = null
        var description: String? = null
        val sender = Contact()
        val recipient = Contact()
        var details: String? = null
        /** The name of an app.model.DeliveryType. */
        var type: String? = null
        /** When the courier picks up (epoch millis); null for now. */
        var pickupTime: Long? = null
    }

    /** A delivery type with its price for the order's route. */
    class Type(val name: String, val price: Double)

    private val orders = mutableMapOf<String, Order>()
    private val placed = mutableMapOf<String, Order>()
    private var nextId = 1

    private fun accountId(): String = checkNotNull(server.currentSession()) { "Not signed in" }.id

    @Synchronized
    fun order(): Order = orders.getOrPut(accountId()) { Order() }

    /** Drops the order the current account is building. */
    @Synchronized
    fun clearOrder() {
        orders.remove(accountId())
    }

    /** The types with their price: a base per type and a rate per kilometre of the route (none yet: base only). */
    @Synchronized
    fun types(): List<Type> {
        val order = order()
        val km = order.pickup?.let { p ->
            order.destination?.let { d -> BookingServer.distanceKm(p.latitude, p.longitude, d.latitude, d.longitude) }
        } ?: 0.0
        return TYPE_BASES.map { (name, base) -> Type(name, ((base + PER_KM * km) * 100).roundToInt() / 100.0) }
    }

    /** The price of the order with its type. */
    @Synchronized
    fun price(): Double? = order().type?.let { type -> types().find { it.name == type }?.price }

    /** Places the paid order, kept under its id, and starts a new one for the account. */
    @Synchronized
    fun place(): String {
        val order = order()
        check(order.pickup != null && order.destination != null && order.type != null) { "Incomplete order" }
        val id = "delivery-${nextId++}"
        placed[id] = order
        orders[accountId()] = Order()
        return id
    }

    @Synchronized
    fun placed(id: String): Order? = placed[id]

    companion object {
        const val PER_KM = 1.2
        val TYPE_BASES = listOf("grocery" to 6.0, "pharmacy" to 5.0, "restaurant" to 4.5, "other" to 7.0)
    }
}
