package favourites

import android.graphics.drawable.Drawable

/**
 * A saved address row: its icon and label, and a sub label that the row shows under the label
 * when there is one (otherwise as secondary text); a tap hands [onClick] the row's position.
 */
class FavouriteItem(
    @JvmField val label: String,
    @JvmField val subLabel: String?,
    @JvmField val icon: Drawable?,
    @JvmField val onClick: (Int) -> Unit
) : FavouriteCell {

    @JvmField
    val hasSubLabel: Boolean = !subLabel.isNullOrEmpty()
}
