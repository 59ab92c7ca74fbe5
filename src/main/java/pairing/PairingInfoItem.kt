package pairing

import androidx.recyclerview.widget.RecyclerView
import databinding.ListItemPairingInfoSuggestionsBinding

/** A pairing code suggested for entry; [onSelected] takes it when its row is tapped. */
class PairingInfoItem(val code: String, val onSelected: (String) -> Unit)

class SuggestionViewHolder(val binding: ListItemPairingInfoSuggestionsBinding) : RecyclerView.ViewHolder(binding.root)
