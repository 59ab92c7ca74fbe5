package faredata

import fare.Fare
import results.DataResult
import server.PairingServer

/** The open pairing's fare: fixed once it has a destination, estimated until then. */
class FareRepository(private val pairingServer: PairingServer) {

    suspend fun getFareOffer(): DataResult<Fare> {
        val (fixed, amount) = pairingServer.fare()
            ?: return DataResult.ResourceError(IllegalStateException("No confirmed pairing"))
        return DataResult.ResourceSuccess(
            if (fixed) Fare(Fare.Type.FIXED, fixedPrice = amount) else Fare(Fare.Type.ESTIMATED, estimatedPrice = amount)
        )
    }
}
