/*
 * RecyclerView adapter for custom fields that shows each TextFieldItem as a text row and each
 * SelectFieldItem as a dropdown row. Items are read through itemsProvider on every call, so count,
 * view type and binding see the provider's current list, and the type numbers 0 and 1 from
 * getItemViewType must match those handled when creating and binding holders.
 */
package app.customfield

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import booking.binding.ListItemCustomFieldSelectBinding
import booking.binding.ListItemCustomFieldTextBinding
import com.limolabs.hamiltoncab.booking.R

class CustomFieldSelectAdapter(
    val itemsProvider: () -> List<CustomFieldItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemsProvider().size
    }

    override fun getItemViewType(position: Int): Int {
        // For example a TextFieldItem followed by a SelectFieldItem gives types 0 and 1; any other
        // item class throws.
        val item = itemsProvider()[position]
        return when(item) {
            is TextFieldItem -> 0
            is SelectFieldItem -> 1
            else -> throw Exception("Unhandled view type for position : $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = when(viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ListItemCustomFieldTextBinding>(
                    inflater,
                    R.layout.list_item_custom_field_text,
                    parent,
                    false
                )
                TextFieldViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ListItemCustomFieldSelectBinding>(
                    inflater,
                    R.layout.list_item_custom_field_select,
                    parent,
                    false
                )
                SelectFieldViewHolder(binding)
            }
            else -> throw Exception("View type does not exist")
        }
        return binding
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                holder as TextFieldViewHolder
                // The cast relies on getItemViewType having picked the holder type for this same
                // position.
                holder.binding.item = itemsProvider()[position] as TextFieldItem
                holder.binding.executePendingBindings()
            }
            1 -> {
                holder as SelectFieldViewHolder
                val item = itemsProvider()[position] as SelectFieldItem

                holder.binding.item = item
                // A new ArrayAdapter is built on each bind, so a recycled row always shows this
                // item's options, in the platform's one-line dropdown layout.
                val adapter = ArrayAdapter(holder.binding.root.context, android.R.layout.simple_dropdown_item_1line, item.options)
                holder.binding.dropdown.setAdapter(adapter)

                // Applies the binding now rather than on the next frame, so the row is measured
                // with this item's content.
                holder.binding.executePendingBindings()
            }
            else -> throw Exception("No binding found for cell type at position: $position")
        }
    }
}
