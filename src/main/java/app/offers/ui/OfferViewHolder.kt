/*
 * Keeps one offer row's binding; the binding's root is the row's view.
 */
package app.offers.ui

import androidx.recyclerview.widget.RecyclerView
import b8.ListItemOfferListItemBottomSheetBinding

internal class OfferViewHolder(val binding: ListItemOfferListItemBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
