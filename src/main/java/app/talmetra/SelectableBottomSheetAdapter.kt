/*
 * RecyclerView adapter with a single row type: every item must be a SelectableItem, bound to a
 * data-bound layout with a click listener on its row. Items are read through itemsProvider on each
 * call, so the list is whatever the provider returns at that moment.
 */
package app.talmetra

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemSelectableBottomSheetBinding
import com.limolabs.hamiltoncab.R

class SelectableBottomSheetAdapter(
    val itemsProvider: () -> List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemsProvider().size
    }

    override fun getItemViewType(position: Int): Int {
        val item = itemsProvider()[position]
        // Any item other than a SelectableItem throws here, before a holder is created.
        return when(item) {
            is SelectableItem -> 0
            else -> throw Exception("Unhandled view type for position : $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = when(viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ListItemSelectableBottomSheetBinding>(
                    inflater,
                    R.layout.list_item_selectable_bottom_sheet,
                    parent,
                    false
                )
                SelectableItemViewHolder(binding)
            }
            else -> throw Exception("Unhandled view type : $viewType")
        }
        return binding
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is chosen by holder class; a holder of any other class is left unbound.
        when (holder) {
            is SelectableItemViewHolder -> {
                val item = itemsProvider()[position] as SelectableItem
                holder.binding.item = item
                // The listener is replaced on every bind so a recycled row reports its current
                // item and holder.
                holder.binding.selectableRow.setOnClickListener(CancellationReasonItemClickListener(item, holder))
                holder.binding.executePendingBindings()
            }
        }
    }
}
