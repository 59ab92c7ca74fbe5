/*
 * Shows saved addresses in a RecyclerView whose rows are read through the listener's items() on
 * every call. Each item's layout resource is also its view type, so onCreateViewHolder inflates
 * straight from it and onBindViewHolder casts the binding for the same kind. Row taps and a
 * recent's favourite button report the holder's current adapter position back to the listener.
 */
package favouritelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemRecentAddressBinding
import app.binding.ListItemUserAddressComponentBinding
import app.binding.ListItemUserAddressComponentSectionHeaderBinding
import com.belronex.booking.presentation.addresses.AddressHeaderItem
import com.belronex.booking.presentation.addresses.FavouriteAddressItem
import com.belronex.booking.presentation.addresses.RecentAddressItem
import com.belronex.booking.presentation.favourites.components.UserAddressClickListener
import com.limolabs.hamiltoncab.R

/** The saved-addresses list: section headers, favourites (and their placeholders) and recents. */
class FavouritesComponentAdapter(private val listener: UserAddressClickListener) :
    RecyclerView.Adapter<FavouritesComponentAdapter.ViewHolder>() {

    /**
     * Holds any binding; onBindViewHolder casts it to the binding of the row's kind.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = listener.items().size

    override fun getItemViewType(position: Int) = when (listener.items()[position]) {
        is AddressHeaderItem -> R.layout.list_item_user_address_component_section_header
        is FavouriteAddressItem -> R.layout.list_item_user_address_component
        is RecentAddressItem -> R.layout.list_item_recent_address
    }

    /**
     * viewType is a layout id, inflated without attaching to the parent, because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = listener.items()[position]) {
            is AddressHeaderItem -> (holder.binding as ListItemUserAddressComponentSectionHeaderBinding).setItem(item)
            is FavouriteAddressItem -> (holder.binding as ListItemUserAddressComponentBinding).setItem(item)
            is RecentAddressItem -> (holder.binding as ListItemRecentAddressBinding).let {
                it.setItem(item)
                // The position is read at tap time, so it stays right after rows move.
                it.listItemRecentAddressFavourite.setOnClickListener { listener.onFavouriteButtonClicked(holder.bindingAdapterPosition) }
            }
        }
        // Headers take no row taps.
        if (listener.items()[position] !is AddressHeaderItem) {
            holder.binding.root.setOnClickListener { listener.onRowClicked(holder.bindingAdapterPosition) }
        }
        // Binds now rather than at the next frame, so the row has its values before layout.
        holder.binding.executePendingBindings()
    }
}
