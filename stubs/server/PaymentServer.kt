// Part of the stand-in for the company's server: payment methods per account, and the payments it records (it charges nobody).
package server

/**
 * Payment methods per account of [server]'s current session: cards kept as given (brand, last four
 * digits, expiry) and Google Pay; one of them is the default. A payment is only recorded.
 */
class PaymentServer(private val server: PassengerServer) {

    /** [type] is [TYPE_CARD] or [TYPE_GOOGLE_PAY]; a card has [brand], [lastFour] and its expiry. */
    data class PaymentMethod(
        val id: String,
        val type: String,
        val brand: String?,
        val lastFour: String?,
        val expiryMonth: Int?,
        val expiryYear: Int?
    )

    /** A payment the server took note of: what it paid for, with which method or Google Pay token. */
    data class Payment(val accountId: String, val purpose: String, val methodId: String?, val token: String?)

    private val methods = mutableMapOf<String, MutableList<PaymentMethod>>()
    private val defaults = mutableMapOf<String, String>()
    private val payments = mutableListOf<Payment>()
    private var nextId = 1

    private fun accountId(): String = checkNotNull(server.currentSession()) { "Not signed in" }.id

    private fun methodsOf(accountId: String) = methods.getOrPut(accountId) { mutableListOf() }

    @Synchronized
    fun paymentMethods(): List<PaymentMethod> = methodsOf(accountId()).toList()

    /** Keeps a card as given; the first method of an account becomes its default. */
    @Synchronized
    fun addCard(brand: String, lastFour: String, expiryMonth: Int, expiryYear: Int): PaymentMethod =
        add(PaymentMethod("pm-${nextId++}", TYPE_CARD, brand, lastFour, expiryMonth, expiryYear))

    /** Google Pay, once per account. */
    @Synchronized
    fun addGooglePay(): PaymentMethod =
        methodsOf(accountId()).find { it.type == TYPE_GOOGLE_PAY }
            ?: add(PaymentMethod("pm-${nextId++}", TYPE_GOOGLE_PAY, null, null, null, null))

    private fun add(method: PaymentMethod): PaymentMethod {
        val accountId = accountId()
        methodsOf(accountId) += method
        defaults.putIfAbsent(accountId, method.id)
        return method
    }

    /** Removes a method; when it was the default, the first one left becomes the default. */
    @Synchronized
    fun removePaymentMethod(id: String) {
        val accountId = accountId()
        val list = methodsOf(accountId)
        list.removeAll { it.id == id }
        if (defaults[accountId] == id) {
            list.firstOrNull()?.let { defaults[accountId] = it.id } ?: defaults.remove(accountId)
        }
    }

    @Synchronized
    fun defaultPaymentMethod(): PaymentMethod? {
        val accountId = accountId()
        return methodsOf(accountId).find { it.id == defaults[accountId] }
    }

    @Synchronized
    fun setDefaultPaymentMethod(id: String) {
        val accountId = accountId()
        require(methodsOf(accountId).any { it.id == id }) { "No payment method $id" }
        defaults[accountId] = id
    }

    /** Whether a booking paid with [methodId] waits for its payment's pre-authorisation: asked for a card. */
    @Synchronized
    fun needsAuthorization(methodId: String?): Boolean = methodsOf(accountId()).any { it.id == methodId && it.type == TYPE_CARD }

    /** Records a payment for [purpose] with a stored method or a Google Pay token; nothing is charged. */
    @Synchronized
    fun recordPayment(purpose: String, methodId: String?, token: String?): Payment {
        require(methodId != null || token != null) { "No payment method" }
        return Payment(accountId(), purpose, methodId, token).also { payments += it }
    }

    @Synchronized
    fun payments(): List<Payment> = payments.filter { it.accountId == accountId() }

    companion object {
        const val TYPE_CARD = "card"
        const val TYPE_GOOGLE_PAY = "google_pay"
    }
}
