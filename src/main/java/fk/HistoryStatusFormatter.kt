package fk

import android.content.Context
import com.limolabs.hamiltoncab.R
import zf.HistoryDetails

/** The status line of a past ride: completed, cancelled, or under way; none when the server gave no status. */
class HistoryStatusFormatter(private val context: Context) : StatusFormatter {
    override fun format(details: HistoryDetails): String? = when (details.status) {
        null -> null
        "FINISHED" -> context.getString(R.string.historyDetails_screen_status_finished)
        "CANCELLED" -> context.getString(R.string.historyDetails_screen_status_cancelled)
        else -> context.getString(R.string.historyDetails_screen_status_underWay)
    }
}
