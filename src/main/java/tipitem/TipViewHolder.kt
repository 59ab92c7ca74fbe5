/*
 * Holds a tip choice's binding, whose root serves as the row.
 */
package tipitem

import androidx.recyclerview.widget.RecyclerView

class TipViewHolder(val binding: TipItemBinding) : RecyclerView.ViewHolder(binding.root)
