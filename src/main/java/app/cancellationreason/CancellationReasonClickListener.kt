package app.cancellationreason

import android.view.View

/** A tap on the "other" row: on its label (index 0) or on its text field (index 1); either picks the reason. */
class CancellationReasonClickListener(
    val reason: CancellationReason,
    val holder: CancellationReasonTextViewHolder,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> reason.clickListener(reason)
            else -> {
                reason.clickListener(reason)
                holder.binding.other.requestFocus()
            }
        }
    }
}
