/*
 * Adapts a list of history items to a RecyclerView with one view type, binding each row through
 * data binding. The list is provided as a lambda and is read again on every count and bind, so the
 * adapter always reflects whatever list the lambda returns at that moment.
 */
package history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemHistoryListBinding
import com.belronex.core.utils.TipClickListener
import com.limolabs.hamiltoncab.R

class HistoryAdapter(private val items: () -> List<HistoryListItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Calls the provider on each query, so the count follows the current list.
     */
    override fun getItemCount(): Int = items.invoke().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoryViewHolder -> {
                val item = items.invoke()[position]
                // A click listener is attached only to items that carry an onClick.
                if (item.onClick != null) {
                    holder.binding.root.setOnClickListener(TipClickListener(item.onClick, position))
                }
                holder.binding.item = item
                // Applies the bound item right away instead of on the next frame, so the row is
                // filled before it is measured and drawn.
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the root view's context.
        val inflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            // Matches getItemViewType, which always returns 0; any other type throws.
            0 -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_history_list, parent, false)
                HistoryViewHolder(binding as ListItemHistoryListBinding)
            }
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int = 0
}
