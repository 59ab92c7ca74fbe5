/*
 * Shows offer rows in a RecyclerView, reading the list through the supplied function on every
 * count, type and bind call, so the rows follow whatever list it returns at that moment. Only
 * OfferItem rows are supported: getItemViewType maps them to one view type, onCreateViewHolder
 * inflates a data-bound layout for that type, and onBindViewHolder fills the row and attaches a
 * click listener built from the offer. Any other row type throws.
 */
package app.offers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.booking.BannerClickListener
import app.offers.model.OfferItem
import app.offers.model.OfferListItem
import com.limolabs.hamiltoncab.booking.R

internal class OfferListAdapter(private val offers: () -> List<OfferListItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Calls the supplier each time, so the count tracks the current list; the adapter still has to
     * be notified when that list changes.
     */
    override fun getItemCount() = offers().size

    override fun getItemViewType(position: Int): Int {
        return when (offers()[position]) {
            is OfferItem -> BINDING_TYPE_OFFER
            else -> throw Exception("Unhandled view type for position : $position")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            BINDING_TYPE_OFFER -> {
                val binding = viewHolder as OfferViewHolder
                val offer = offers()[position] as OfferItem

                binding.binding.offerContainer.setOnClickListener(BannerClickListener(offer))
                binding.binding.item = offer
                // Applies the binding now instead of on the next frame, so a recycled row does not
                // briefly show the offer it held before.
                binding.binding.executePendingBindings()
            }
            else -> throw Exception("Unhandled binding type for position : $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            BINDING_TYPE_OFFER -> OfferViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.list_item_offer_list_item_bottom_sheet,
                    parent,
                    false
                )
            )
            else -> throw Exception("View type does not exist")
        }
    }

    companion object {
        internal const val BINDING_TYPE_OFFER = 0
    }
}
