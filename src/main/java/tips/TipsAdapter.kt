/*
 * Binds a list of tips to clickable tip items in a RecyclerView. The list is read through
 * tipsProvider on every count and bind, so the adapter never keeps its own copy. Only one view
 * type exists, and onCreateViewHolder builds its holder.
 */
package tips

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.limolabs.hamiltoncab.R
import listeners.TipClickListener
import tipitem.Tip
import tipitem.TipViewHolder
import androidx.databinding.DataBindingUtil

class TipsAdapter(val tipsProvider: () -> List<Tip>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return tipsProvider().size
    }

    override fun getItemViewType(position: Int): Int {
        // Only view type 0 exists; onCreateViewHolder throws for any other value.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates TipViewHolder.
        holder as TipViewHolder
        val tip = tipsProvider().get(position)
        holder.binding.tipView.setOnClickListener(
            TipClickListener(tip, position)
        )
        // Selection shows as the activated state, separate from enabled, so a tip can be selected
        // and disabled at once.
        holder.binding.tipView.isActivated = tip.selected
        holder.binding.tipView.isEnabled = tip.enabled
        holder.binding.tip = tip
        // Applies the binding now rather than on the next frame, so the reused view does not
        // briefly show the previous tip.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            0 -> TipViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_tips, parent, false))
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }
}
