package app.historydetails

/** One row of a past ride's receipt: what was charged, its price and an optional note. */
data class HistoryReceiptItem(
    val title: String,
    val price: String?,
    val detailsMessage: String? = null
)
