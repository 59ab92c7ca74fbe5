/*
 * Shows pairing suggestions as data-bound rows that all use a single view type. Each row gets its
 * item and an ItemClickListener when bound. The item list comes from a lambda that is called again
 * on each access.
 */
package pairing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.limolabs.hamiltoncab.booking.R
import databinding.ListItemPairingInfoSuggestionsBinding
import listeners.ItemClickListener

class PairingInfoSuggestionsAdapter(
    val items: () -> List<PairingInfoItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The lambda is called on every access, so the count and the bound items follow whatever list
     * it returns at that moment.
     */
    override fun getItemCount(): Int = items.invoke().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SuggestionViewHolder is ever created, because every position reports type 0.
        if (holder is SuggestionViewHolder) {
            val item = items.invoke()[position]
            holder.binding.item = item
            holder.binding.root.setOnClickListener(ItemClickListener(item, holder))
            // This applies the new item at once, so a recycled row does not briefly show the
            // previous item's data.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.rootView.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            0 -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.list_item_pairing_info_suggestions,
                    parent,
                    false
                )
                SuggestionViewHolder(binding as ListItemPairingInfoSuggestionsBinding)
            }
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    /**
     * Type 0 is the only type onCreateViewHolder accepts, and it throws for any other.
     */
    override fun getItemViewType(position: Int): Int = 0
}
