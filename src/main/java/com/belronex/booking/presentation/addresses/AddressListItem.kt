package com.belronex.booking.presentation.addresses

import android.graphics.drawable.Drawable

/** A row of the saved-addresses list; [id] is the favourite's or the recent's id, a header has none. */
sealed class AddressListItem {
    abstract val id: String?
}

data class AddressHeaderItem(val text: String) : AddressListItem() {
    override val id: String? get() = null
}

/** A favourite, or a placeholder row that adds one; each handler gets the row's position. */
class FavouriteAddressItem(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val iconDrawable: Drawable?,
    val onClick: (Int) -> Unit,
    val shouldAnimate: Boolean
) : AddressListItem()

/** A recent address: a tap picks it, its star saves it as a favourite. */
class RecentAddressItem(
    override val id: String,
    val address: String?,
    val selectionHandler: (Int) -> Unit,
    val favouritesHandler: (Int) -> Unit
) : AddressListItem()
