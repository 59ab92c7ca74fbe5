package app.offers.model

import android.graphics.drawable.Drawable

/** A row of the vehicle-offer list. */
sealed class OfferListItem

/** A vehicle offer's row; [onClick] gets its [id]. */
class OfferItem(
    val id: String,
    val name: String,
    val description: String,
    val isSelected: Boolean,
    val onClick: (String) -> Unit
) : OfferListItem()

/** What the sheet shows of the picked offer. */
data class OfferSummary(
    val id: String,
    val name: String,
    val vehicleIcon: Drawable?,
    val seatText: String,
    val timeText: String,
    val distanceText: String,
    val etaText: String,
    val priceTitle: String,
    val details: String,
    val isWheelchair: Boolean
)
