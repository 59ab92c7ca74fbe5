package app.update

import results.DataResult
import server.TipServer

/**
 * Saves the account's default tip as an amount of the given [type] (TipServer.TYPE_AMOUNT or TYPE_PERCENTAGE); given
 * [bookingId] (the booking in progress), the tip of that booking instead.
 */
class UpdateTipUseCase(private val tipServer: TipServer, private val type: String, private val bookingId: (() -> String?)? = null) {

    suspend operator fun invoke(amount: Double): DataResult<TipServer.Tip> = try {
        val tip = TipServer.Tip(type, amount)
        DataResult.ResourceSuccess(
            if (bookingId == null) tipServer.setDefaultTip(tip)
            else tipServer.setTip(checkNotNull(bookingId.invoke()) { "No booking in progress" }, tip)
        )
    } catch (e: IllegalArgumentException) {
        DataResult.ResourceError(e)
    } catch (e: IllegalStateException) {
        DataResult.ResourceError(e)
    }
}
