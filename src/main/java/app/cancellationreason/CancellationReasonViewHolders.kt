/*
 * View holders for the cancellation-reason list, one for plain reason rows and one for the
 * text-field row, each keeping its binding.
 */
package app.cancellationreason

import androidx.recyclerview.widget.RecyclerView
import app.binding.CancellationReasonBinding
import app.binding.CancellationReasonTextBinding

class CancellationReasonViewHolder(val binding: CancellationReasonBinding) : RecyclerView.ViewHolder(binding.root)

class CancellationReasonTextViewHolder(val binding: CancellationReasonTextBinding) : RecyclerView.ViewHolder(binding.root)
