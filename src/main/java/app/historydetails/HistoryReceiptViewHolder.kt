package app.historydetails

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemHistoryReceiptDetailsBinding

/** A row of a past ride's receipt. */
class HistoryReceiptViewHolder(val binding: ListItemHistoryReceiptDetailsBinding) : RecyclerView.ViewHolder(binding.root)
