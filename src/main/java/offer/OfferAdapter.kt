/*
 * Shows the fleets as data-bound rows. Because items is called on each count and bind, the rows
 * follow whatever list it returns at that moment. The adapter must still be notified before it
 * redraws.
 */
package offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import b8.ListItemOfferListBinding
import com.limolabs.hamiltoncab.booking.R

/** The fleets' rows, read through [items] on every call; a tap on a row opens that fleet's offers. */
class OfferAdapter(private val items: () -> List<OfferViewModel.FleetItem>) : RecyclerView.Adapter<OfferAdapter.FleetViewHolder>() {

    class FleetViewHolder(val binding: ListItemOfferListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FleetViewHolder =
        FleetViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_offer_list, parent, false))

    override fun onBindViewHolder(holder: FleetViewHolder, position: Int) {
        val item = items()[position]
        holder.binding.item = item
        // The listener is set again on every bind, so a recycled row passes its current item's
        // fleetId.
        holder.binding.offerRow.setOnClickListener { item.onClick(item.fleetId) }
        // Applies the new item at once, not on the next frame, so a recycled row never briefly
        // shows its former fleet.
        holder.binding.executePendingBindings()
    }
}
