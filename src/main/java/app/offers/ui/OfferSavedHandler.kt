package app.offers.ui

import app.model.Offer

/** Runs when the picked offer is saved: unless the save failed, the sheet's confirm goes on. */
internal class OfferSavedHandler(private val viewModel: OfferListViewModel, private val offer: Offer) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null) viewModel.onConfirm()
    }
}
