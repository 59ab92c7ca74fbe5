package com.belronex.booking.presentation.address.search

import addresssearch.SearchAddressFragment
import delivery.address.search.DestinationSearchViewModel
import delivery.address.search.PickupSearchViewModel

/** Searches the delivery's pickup address. */
class SearchDeliveryPickupAddressFragment : SearchAddressFragment<PickupSearchViewModel>(PickupSearchViewModel::class.java)

/** Searches the delivery's destination address. */
class SearchDeliveryDestinationAddressFragment :
    SearchAddressFragment<DestinationSearchViewModel>(DestinationSearchViewModel::class.java)
