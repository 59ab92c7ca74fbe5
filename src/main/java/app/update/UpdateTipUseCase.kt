package app.update

import results.DataResult
import server.TipServer

/** Saves the account's default tip as an amount of the given [type] (TipServer.TYPE_AMOUNT or TYPE_PERCENTAGE). */
class UpdateTipUseCase(private val tipServer: TipServer, private val type: String) {

    suspend operator fun invoke(amount: Double): DataResult<TipServer.Tip> = try {
        DataResult.ResourceSuccess(tipServer.setDefaultTip(TipServer.Tip(type, amount)))
    } catch (e: IllegalArgumentException) {
        DataResult.ResourceError(e)
    } catch (e: IllegalStateException) {
        DataResult.ResourceError(e)
    }
}
