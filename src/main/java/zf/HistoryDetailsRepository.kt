package zf

import results.DataResult

/** Gives the details of one past ride. */
interface HistoryDetailsRepository {
    suspend fun load(historyId: String): DataResult<HistoryDetails>
}
