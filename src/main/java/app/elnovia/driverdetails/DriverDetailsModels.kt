package app.elnovia.driverdetails

import androidx.annotation.StringRes
import org.threeten.bp.OffsetDateTime

/** The vehicle of the ride: its colour and seats, and how it reads ("White Toyota Camry"). */
data class VehicleViewModel(val colorAndSeats: IntPair, val description: String?)

data class IntPair(val color: String?, val maxPassengers: Int?)

/** When and how far: the booking's number, the minutes until the driver is due, that time, and the distance. */
data class EtaInfo(val bookingIdText: String, val etaDaysText: String, val dateDisplay: DateDisplay, val distanceText: String)

/** A date shown as [type], formatted by [format]. */
data class DateDisplay(val type: DateType, val format: DateFormatId)

enum class DateType {
    TIME
}

/** A date and the string resource that formats it. */
data class DateFormatId(@StringRes val formatRes: Int, val date: OffsetDateTime)

/** The first letters of the first and last words of a name ("Alex Kim" gives "AK"); null without a name. */
fun initialsFor(name: String?): String? =
    name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
        ?.let { words -> (words.first().take(1) + if (words.size > 1) words.last().take(1) else "").uppercase() }
