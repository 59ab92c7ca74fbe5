package history

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemHistoryListBinding

/** A row of the history list. */
class HistoryViewHolder(val binding: ListItemHistoryListBinding) : RecyclerView.ViewHolder(binding.root)
