// Part of the stand-in for the company's server (which can't be had here): tips, cancellation reasons and ratings.
package server

/**
 * Keeps in memory the default tip of each account, the tips set on bookings, the reasons bookings
 * were cancelled with and the ratings given to finished bookings. Nobody is charged.
 */
class TipServer(private val server: PassengerServer) {

    /** A tip: [type] is [TYPE_PERCENTAGE] (amount in percent of the fare) or [TYPE_AMOUNT] (amount in currency). */
    data class Tip(val type: String, val amount: Double)

    data class Cancellation(val bookingId: String, val reason: String, val otherText: String?)

    data class Rating(val bookingId: String, val rating: Float, val comment: String?)

    private val defaultTips = mutableMapOf<String, Tip>()
    private val bookingTips = mutableMapOf<String, Tip>()
    private val cancellations = mutableMapOf<String, Cancellation>()
    private val ratings = mutableMapOf<String, Rating>()

    private fun accountId(): String = checkNotNull(server.currentSession()) { "Not signed in" }.id

    /** The signed-in account's default tip, or null while it has set none. */
    @Synchronized
    fun defaultTip(): Tip? = defaultTips[accountId()]

    @Synchronized
    fun setDefaultTip(tip: Tip): Tip {
        require(tip.type == TYPE_PERCENTAGE || tip.type == TYPE_AMOUNT) { "Unknown tip type ${tip.type}" }
        require(tip.amount >= 0) { "A tip can't be negative" }
        defaultTips[accountId()] = tip
        return tip
    }

    /** The tip set on the booking; the account's default tip until one is set. */
    @Synchronized
    fun tip(bookingId: String): Tip? = bookingTips[bookingId] ?: defaultTip()

    @Synchronized
    fun setTip(bookingId: String, tip: Tip): Tip {
        require(tip.amount >= 0) { "A tip can't be negative" }
        bookingTips[bookingId] = tip
        return tip
    }

    /** The reasons a booking can be cancelled with, "other" last (it takes a text). */
    fun cancellationReasons(): List<String> = CANCELLATION_REASONS

    /** Keeps why the booking was cancelled; "other" needs its text. */
    @Synchronized
    fun cancel(bookingId: String, reason: String, otherText: String?): Cancellation {
        require(reason in CANCELLATION_REASONS) { "Unknown cancellation reason $reason" }
        require(reason != REASON_OTHER || !otherText.isNullOrBlank()) { "The other reason needs its text" }
        return Cancellation(bookingId, reason, otherText).also { cancellations[bookingId] = it }
    }

    @Synchronized
    fun cancellation(bookingId: String): Cancellation? = cancellations[bookingId]

    /** Keeps the rating (1 to 5 stars) of a booking. */
    @Synchronized
    fun rate(bookingId: String, rating: Float, comment: String?): Rating {
        require(rating in 1f..5f) { "A rating is from 1 to 5" }
        return Rating(bookingId, rating, comment).also { ratings[bookingId] = it }
    }

    @Synchronized
    fun rating(bookingId: String): Rating? = ratings[bookingId]

    companion object {
        const val TYPE_PERCENTAGE = "percentage"
        const val TYPE_AMOUNT = "amount"
        const val REASON_OTHER = "OTHER"
        val CANCELLATION_REASONS = listOf("CHANGE_OF_PLANS", "WAIT_TIME", "CANT_FIND_DRIVER", REASON_OTHER)
    }
}
