package pairingdata

import server.PaymentServer
import server.PairingServer

/** The account's open pairing on the server: paid and finalised, or cancelled. */
class PairingRepository(private val pairingServer: PairingServer, private val paymentServer: PaymentServer) {

    /** Records the payment (a stored method, or a Google Pay token) and ends the pairing; the ride starts. */
    fun finalizePairing(methodId: String?, googlePayToken: String?) {
        paymentServer.recordPayment(PURPOSE, methodId, googlePayToken)
        pairingServer.finalizePairing()
    }

    fun cancel() = pairingServer.cancel()

    companion object {
        const val PURPOSE = "pairing"
    }
}
