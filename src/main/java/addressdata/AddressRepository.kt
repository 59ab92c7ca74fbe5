/*
 * Turns the pairing server's current pairing into two DomainAddress values. The driver's position
 * becomes the first address and the pairing's destination the second. With no pairing, the result
 * is a ResourceError instead.
 */
package addressdata

import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import results.DataResult
import server.PairingServer

/** The open pairing's addresses: where the driver picks up ([address]) and the destination ([alternateAddress]). */
class PairingAddresses(val address: DomainAddress?, val alternateAddress: DomainAddress?)

class AddressRepository(private val pairingServer: PairingServer) {

    /**
     * The first address holds only coordinates and no description. The second is null when the
     * pairing has no destination.
     */
    suspend fun getAddresses(): DataResult<PairingAddresses> {
        val pairing = pairingServer.currentPairing()
            ?: return DataResult.ResourceError(IllegalStateException("No pairing"))
        val driver = pairing.driver
        return DataResult.ResourceSuccess(
            PairingAddresses(
                DomainAddress(coordinates = GeoPoint(driver.latitude, driver.longitude)),
                pairing.destination?.let { DomainAddress(it.description, GeoPoint(it.latitude, it.longitude)) }
            )
        )
    }
}
