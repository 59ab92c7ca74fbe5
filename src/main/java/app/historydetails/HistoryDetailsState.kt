package app.historydetails

import common.VisibleValue
import historydetails.Entries
import vehicleinfo.HistoryDetailsAction

/** What the history details screen shows of one past ride. */
data class HistoryDetailsState(
    @JvmField val addresses: Entries,
    @JvmField val vehicleNumber: String?,
    @JvmField val date: String?,
    @JvmField val receiptItems: List<HistoryReceiptItem>,
    @JvmField val title: VisibleValue<String?>,
    @JvmField val total: String?,
    @JvmField val action: HistoryDetailsAction,
    @JvmField val amount: String?
)
