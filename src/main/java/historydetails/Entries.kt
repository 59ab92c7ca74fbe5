package historydetails

import common.VisibleValue

/** A past ride's pickup and destination addresses, each shown only when it is known. */
data class Entries(
    @JvmField val pickup: VisibleValue<String?>,
    @JvmField val destination: VisibleValue<String?>
)
