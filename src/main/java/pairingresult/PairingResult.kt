package pairingresult

/** How finalising a pairing ended. */
sealed class PairingResult {
    object Success : PairingResult()

    /** The payment was declined: the server's [message], and the id to quote for it. */
    class Declined(val message: String, val correlationId: String) : PairingResult()

    object Cancelled : PairingResult()

    class Error(val error: Throwable) : PairingResult()
}
