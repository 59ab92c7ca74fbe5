package vehicleinfo

import common.VisibleValue

/** The vehicle of a past ride: colour, dispatch number, make and model, each shown when known. */
data class HistoryDetailsAction(
    val color: VisibleValue<String?>,
    val dispatchNumber: VisibleValue<String?>,
    val make: VisibleValue<String?>,
    val model: VisibleValue<String?>
)
