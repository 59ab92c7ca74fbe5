package app.talmetra

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cancellationreason.CancellationReason
import app.cancellationreason.CancellationReasonViewHolder

/** A tap on a row of a bottom-sheet list: a cancellation reason's row picks that reason, a selectable row its item. */
class CancellationReasonItemClickListener private constructor(
    val item: Any,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    constructor(reason: CancellationReason, holder: CancellationReasonViewHolder) : this(reason as Any, holder)

    constructor(item: SelectableItem, holder: SelectableItemViewHolder) : this(item as Any, holder)

    override fun onClick(view: View) {
        when (val item = item) {
            is CancellationReason -> item.clickListener(item)
            is SelectableItem -> item.onClick(item)
        }
    }
}
