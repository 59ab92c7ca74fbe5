/*
 * Shows the view model's payment method rows in a RecyclerView. rows.value is read again at each
 * count and each bind, and a null list counts as empty. Each bound row's click passes that row's
 * method to onMethodClicked.
 */
package paymentmethodlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.PaymentMethodItemBinding
import com.limolabs.hamiltoncab.R

/** The payment method rows of the view model; a tapped row is picked. */
class PaymentMethodListAdapter(private val viewModel: PaymentMethodListViewModel) :
    RecyclerView.Adapter<PaymentMethodListAdapter.ViewHolder>() {

    class ViewHolder(val binding: PaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = viewModel.rows.value.orEmpty().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.payment_method_item_cell_layout, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = viewModel.rows.value.orEmpty()[position]
        holder.binding.setRow(row)
        // The listener is set again at each bind, so a recycled holder calls back with its current
        // row.
        holder.binding.root.setOnClickListener { viewModel.onMethodClicked(row.method) }
        // Applies the new row at once rather than on the next frame, so the holder never shows a
        // previous row's data.
        holder.binding.executePendingBindings()
    }
}
