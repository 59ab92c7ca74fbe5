/*
 * Turns a list of DeliveryTypeItem into data-bound rows and hands each tapped row's item to the
 * listener given at construction.
 */
package delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.DeliveryTypeItemBinding
import com.belronex.booking.presentation.delivery.deliverytype.DeliveryTypeClickListener
import com.limolabs.hamiltoncab.booking.R

/** The delivery type rows; a tapped row goes to [clickListener]. */
class DeliveryTypeListAdapter(private val clickListener: DeliveryTypeClickListener) :
    RecyclerView.Adapter<DeliveryTypeListAdapter.ViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so each assignment rebinds every row without change
     * animations, even when the new list equals the old one.
     */
    var items: List<DeliveryTypeItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: DeliveryTypeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.delivery_type_item_cell_layout, parent, false)
    )

    /**
     * The click listener captures this position's item and replaces any earlier listener on a
     * recycled row; executePendingBindings shows the new item at once.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        holder.binding.root.setOnClickListener { clickListener.onClick(item) }
        holder.binding.executePendingBindings()
    }
}
