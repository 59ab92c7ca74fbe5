package app.banner

import android.graphics.drawable.Drawable
import sheet.ChipState

/** The chip that opens a delivery; hidden when deliveries are off. */
data class DeliveryBanner(
    val icon: Drawable? = null,
    val text: String? = null,
    val onBannerClicked: (() -> Unit)? = null,
    val visible: Boolean
) : ChipState() {
    override val isSelected: Boolean get() = false
}

/** The chip that starts pairing with a driver; hidden when pairing is off. */
data class PairingBanner(
    val icon: Drawable? = null,
    val text: String? = null,
    val onBannerClicked: (() -> Unit)? = null,
    val visible: Boolean
) : ChipState() {
    override val isSelected: Boolean get() = false
}
