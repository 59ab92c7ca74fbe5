package com.belronex.booking.presentation.favourites.components

import com.belronex.booking.presentation.addresses.AddressListItem
import com.belronex.booking.presentation.addresses.FavouriteAddressItem
import com.belronex.booking.presentation.addresses.RecentAddressItem

/** A favourite to add, asked for from its placeholder row. */
enum class AddressAction { ADD_HOME, ADD_WORK, ADD_CUSTOM }

/** The home row: picks the home favourite. */
class HomeSelectionHandler(private val viewModel: UserAddressesComponentViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onFavouriteClicked(position)
}

/** The work row: picks the work favourite. */
class WorkSelectionHandler(private val viewModel: UserAddressesComponentViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onFavouriteClicked(position)
}

/** A custom favourite's row: picks it. */
class FavouriteClickHandler(private val viewModel: UserAddressesComponentViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onFavouriteClicked(position)
}

/** The home placeholder: asks to add a home. */
class AddHomeHandler(private val viewModel: UserAddressesComponentViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onAddFavourite(AddressAction.ADD_HOME)
}

/** The work placeholder: asks to add a work address. */
class AddWorkHandler(private val viewModel: UserAddressesComponentViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onAddFavourite(AddressAction.ADD_WORK)
}

/** The last favourites row: asks to add a custom favourite. */
class AddCustomFavouriteHandler(private val viewModel: UserAddressesComponentViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onAddFavourite(AddressAction.ADD_CUSTOM)
}

/** A recent's row: picks it as the address. */
class RecentSelectHandler(private val viewModel: UserAddressesComponentViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onRecentClicked(position)
}

/** A recent's star: saves it as a favourite. */
class RecentFavouriteHandler(private val viewModel: UserAddressesComponentViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onRecentFavouriteClicked(position)
}

/** The list's rows, and the taps on them passed to each row's own handler with its position. */
class UserAddressClickListener(private val viewModel: UserAddressesComponentViewModel) {

    fun items(): List<AddressListItem> = viewModel.items.value.orEmpty()

    fun onRowClicked(position: Int) {
        when (val item = items().getOrNull(position)) {
            is FavouriteAddressItem -> item.onClick(position)
            is RecentAddressItem -> item.selectionHandler(position)
            else -> Unit
        }
    }

    fun onFavouriteButtonClicked(position: Int) {
        (items().getOrNull(position) as? RecentAddressItem)?.favouritesHandler?.invoke(position)
    }
}
