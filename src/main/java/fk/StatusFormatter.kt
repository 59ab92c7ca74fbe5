package fk

import zf.HistoryDetails

/** Gives the status line of a past ride. */
interface StatusFormatter {
    fun format(details: HistoryDetails): String?
}
