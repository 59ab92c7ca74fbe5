package app.usecase

import app.model.TipType
import results.DataResult
import server.TipServer

/**
 * The account's default tip, read from the server: an error while the account has set none. Given [bookingId] (the
 * booking in progress), the tip set on that booking (the default tip until one is set).
 */
class FetchTipUseCase(private val tipServer: TipServer, private val bookingId: (() -> String?)? = null) {

    class TipDetails(val type: TipType, val amount: Double)

    class TipSettings(val details: TipDetails)

    private var last: TipSettings? = null

    /** [refresh] reads the server again; otherwise the tip read last is given when there is one. */
    suspend operator fun invoke(refresh: Boolean): DataResult<TipSettings> {
        last?.takeIf { !refresh }?.let { return DataResult.ResourceSuccess(it) }
        return try {
            val tip = bookingId?.invoke()?.let(tipServer::tip) ?: tipServer.defaultTip() ?: throw NoSuchElementException("No default tip set")
            val type = if (tip.type == TipServer.TYPE_AMOUNT) TipType.CURRENCY else TipType.PERCENTAGE
            DataResult.ResourceSuccess(TipSettings(TipDetails(type, tip.amount)).also { last = it })
        } catch (e: RuntimeException) {
            DataResult.ResourceError(e)
        }
    }
}
