package com.belronex.booking.presentation.offer

import offer.OfferViewModel

/** The fleets' rows of the offer list, read from the view model each time the adapter asks. */
class OfferClickListener(private val viewModel: OfferViewModel) : () -> List<OfferViewModel.FleetItem> {
    override fun invoke(): List<OfferViewModel.FleetItem> = viewModel.fleets.value.orEmpty()
}
