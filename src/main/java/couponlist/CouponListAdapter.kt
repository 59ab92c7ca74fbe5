package couponlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.limolabs.hamiltoncab.R

/** The coupon rows, read through [items] on every call; a tap on a row runs its item's click. */
class CouponListAdapter(private val items: () -> List<CouponItem>) : RecyclerView.Adapter<CouponViewHolder>() {

    private var onClick: ((CouponItem) -> Unit)? = null
    private var submitted: List<CouponItem>? = null

    /** The rows handed in through [submit] (the account's coupon list), a tap on a row going to [onClick]. */
    constructor(onClick: (CouponItem) -> Unit) : this(NO_ROWS) {
        this.onClick = onClick
        submitted = emptyList()
    }

    fun submit(rows: List<CouponItem>) {
        submitted = rows
        notifyDataSetChanged()
    }

    private fun items(): List<CouponItem> = submitted ?: items.invoke()

    override fun getItemCount(): Int = items().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder =
        CouponViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_coupon_bottom_sheet, parent, false))

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = items()[position]
        holder.binding.item = item
        holder.binding.couponRow.setOnClickListener { (onClick ?: item.onClick)(item) }
        holder.binding.executePendingBindings()
    }

    private companion object {
        val NO_ROWS: () -> List<CouponItem> = { emptyList() }
    }
}
