/*
 * Feeds a RecyclerView from a list that is fetched anew from the provider lambda on every count,
 * view-type and bind call, so the list can change between calls. Reasons without a text field use
 * view type 0 and a plain cell. Reasons with a text field use type 1 and a cell whose text field
 * gets focus only when that reason is selected. onCreateViewHolder picks the layout from the view
 * type, and onBindViewHolder branches on the holder class.
 */
package app.cancellationreason

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CancellationReasonBinding
import app.binding.CancellationReasonTextBinding
import app.focus.FocusRequestRunnable
import app.talmetra.CancellationReasonItemClickListener
import com.limolabs.hamiltoncab.R

/**
 * Cancellation Reasons List Adapter.
 */
class CancellationReasonAdapter(val itemsProvider: () -> List<CancellationReason>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return itemsProvider().size
    }

    override fun getItemViewType(position: Int): Int {
        // This must stay in step with the view-type cases in onCreateViewHolder, because any other
        // value throws there.
        return if (itemsProvider()[position].hasTextField) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the context of the parent's root view, fetched as a system
        // service.
        val inflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<CancellationReasonBinding>(inflater, R.layout.cancellation_reason_item_cell_layout, parent, false)
                CancellationReasonViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<CancellationReasonTextBinding>(inflater, R.layout.cancellation_reason_with_text_item_cell_layout, parent, false)
                CancellationReasonTextViewHolder(binding)
            }
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CancellationReasonViewHolder -> {
                // The position indexes into a fresh provider call, so if the list shrinks between
                // getItemCount and binding, this throws IndexOutOfBoundsException.
                val reason = itemsProvider()[position]
                holder.binding.setData(reason)
                holder.binding.reasonItem.setOnClickListener(CancellationReasonItemClickListener(reason, holder))
                holder.binding.executePendingBindings()
            }
            is CancellationReasonTextViewHolder -> {
                val reason = itemsProvider()[position]
                holder.binding.setData(reason)
                // The same listener type is given 0 here and 1 for the text field below.
                holder.binding.reason.setOnClickListener(CancellationReasonClickListener(reason, holder, 0))
                // This holder is only created for reasons with a text field, so in practice only
                // isSelected decides whether the field becomes focusable and takes focus.
                if (reason.isSelected && reason.hasTextField) {
                    holder.binding.other.isFocusableInTouchMode = true
                    holder.binding.other.requestFocus()
                } else {
                    holder.binding.other.isFocusableInTouchMode = false
                    holder.binding.other.clearFocus()
                    // Runs the runnable after the current message queue work, once focus has been
                    // cleared.
                    holder.binding.other.post(FocusRequestRunnable(holder))
                }
                holder.binding.other.setOnClickListener(CancellationReasonClickListener(reason, holder, 1))
                holder.binding.other.setOnEditorActionListener(EditorActionListener)
                holder.binding.executePendingBindings()
            }
        }
    }
}
