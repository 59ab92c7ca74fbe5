/*
 * Shows receipt rows in a RecyclerView, one data-bound row per HistoryReceiptItem. The adapter
 * keeps no list of its own: getItemCount and onBindViewHolder both call itemsProvider, so each
 * reads whatever list the provider returns at that moment, and the two lists need to match for a
 * bound position to be in range.
 */
package app.historydetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.limolabs.hamiltoncab.R
import androidx.databinding.DataBindingUtil
import app.binding.ListItemHistoryReceiptDetailsBinding

internal class HistoryDetailsAdapter(
    private val itemsProvider: () -> List<HistoryReceiptItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row uses the same layout, so only view type 0 is ever produced and the throwing branch
     * in onCreateViewHolder is not reached.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = parent.rootView
        val inflater =
            rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            0 -> HistoryReceiptViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.list_item_history_receipt_details, parent, false
                ) as ListItemHistoryReceiptDetailsBinding
            )
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is HistoryReceiptViewHolder -> {
                holder.binding.item = itemsProvider().get(position)
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsProvider().size
    }
}
