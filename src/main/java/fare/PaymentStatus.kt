package fare

/** How the ride was paid, shown under the fare. */
data class PaymentStatus(val text: String)
