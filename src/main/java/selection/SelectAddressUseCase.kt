package selection

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import server.BookingServer
import server.DeliveryServer

/** Puts the address into the account's delivery order, as its pickup or its destination ([field]). */
class SelectAddressUseCase(private val deliveryServer: DeliveryServer, private val field: AddressFieldType) {
    suspend fun execute(address: DomainAddress?) {
        val stop = address?.coordinates?.let { BookingServer.Stop(address.description.orEmpty(), it.latitude, it.longitude) }
        val order = deliveryServer.order()
        if (field == AddressFieldType.DELIVERY_PICKUP) order.pickup = stop else order.destination = stop
    }
}
