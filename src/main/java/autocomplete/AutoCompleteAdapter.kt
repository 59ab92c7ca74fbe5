/*
 * Lists address-search rows by calling [items] anew for every count, type and bind, so each call
 * sees the list as it is then; each row's layout id serves as its view type, and
 * onCreateViewHolder inflates that layout with data binding.
 */
package autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemAddressSuggestionBinding
import app.binding.ListItemAddressSuggestionSectionHeaderBinding
import com.limolabs.hamiltoncab.R

/** Shows the rows [items] gives at each refresh: headers and suggestions; a tap on a suggestion calls its onClick. */
class AutoCompleteAdapter(private val items: () -> List<AutocompleteItem>) :
    RecyclerView.Adapter<AutoCompleteAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items().size

    override fun getItemViewType(position: Int) = when (items()[position]) {
        is SectionHeaderItem -> R.layout.list_item_address_suggestion_section_header
        is SuggestionItem -> R.layout.list_item_address_suggestion
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = items()[position]) {
            is SectionHeaderItem -> (holder.binding as ListItemAddressSuggestionSectionHeaderBinding).setItem(item)
            is SuggestionItem -> {
                (holder.binding as ListItemAddressSuggestionBinding).setItem(item)
                // The position is read at click time rather than bind time, so it follows rows
                // that have moved since; it is RecyclerView.NO_POSITION (-1) once the row is gone.
                holder.binding.root.setOnClickListener { item.onClick(holder.bindingAdapterPosition) }
            }
        }
        // Applies the item to the views now rather than on the next frame, so the row shows its
        // content when drawn.
        holder.binding.executePendingBindings()
    }
}
