/*
 * Shows language items in a RecyclerView through ListAdapter, which diffs each submitted list
 * using DIFF. Each row's data-binding layout gets its item and the shared listener, then binds at
 * once.
 */
package bn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemCommunicationLanguageCellLayoutBinding
import bn.UserCommunicationLanguageViewModel.LanguageItem
import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.LanguageItemListener
import com.limolabs.hamiltoncab.R

/** The languages, the chosen one checked; a tap on a row chooses it. */
class UserCommunicationLanguageAdapter(private val listener: LanguageItemListener) :
    ListAdapter<LanguageItem, UserCommunicationLanguageAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ListItemCommunicationLanguageCellLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_communication_language_cell_layout, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setItem(getItem(position))
        holder.binding.setListener(listener)
        /**
         * Binding now rather than on the next frame keeps a recycled row from showing its previous
         * language while it is measured or drawn.
         */
        holder.binding.executePendingBindings()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<LanguageItem>() {
            // Rows match by code, so when a language's other fields change, its row is updated in
            // place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.code == newItem.code
            override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
        }
    }
}
