package couponlist

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemCouponBottomSheetBinding

/** A coupon's row ([code] null: no coupon); [isSelected] marks the one applied. */
class CouponItem(
    val code: String?,
    val title: String,
    val description: String,
    val isSelected: Boolean,
    val onClick: (CouponItem) -> Unit
)

class CouponViewHolder(val binding: ListItemCouponBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
