package app.talmetra

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemSelectableBottomSheetBinding

/** A row of a bottom-sheet list that can be picked; [isSelected] marks the current pick. */
class SelectableItem(val id: String, val title: String, val isSelected: Boolean, val onClick: (SelectableItem) -> Unit)

class SelectableItemViewHolder(val binding: ListItemSelectableBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
