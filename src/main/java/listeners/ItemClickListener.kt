package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pairing.PairingInfoItem

/** A suggestion row's tap: selects its item unless the row is on its way out of the list. */
class ItemClickListener(private val item: PairingInfoItem, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) item.onSelected(item.code)
    }
}
