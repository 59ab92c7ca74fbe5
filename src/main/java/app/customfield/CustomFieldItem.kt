/*
 * Models custom-field rows as two kinds, free text and a pick from options. Both share an id, a
 * label, a required flag and a mutable value, so entered or picked text is written back on the
 * item. Each kind has its own view holder, which keeps its row's binding.
 */
package app.customfield

import androidx.recyclerview.widget.RecyclerView
import booking.binding.ListItemCustomFieldSelectBinding
import booking.binding.ListItemCustomFieldTextBinding

/** A custom field's row; [value] holds what was entered or picked. */
sealed class CustomFieldItem(val id: String, val label: String, val required: Boolean, var value: String?)

class TextFieldItem(id: String, label: String, required: Boolean, value: String?) :
    CustomFieldItem(id, label, required, value)

/**
 * Options lists the choices; nothing here ties value to one of them.
 */
class SelectFieldItem(id: String, label: String, required: Boolean, value: String?, val options: List<String>) :
    CustomFieldItem(id, label, required, value)

class TextFieldViewHolder(val binding: ListItemCustomFieldTextBinding) : RecyclerView.ViewHolder(binding.root)

class SelectFieldViewHolder(val binding: ListItemCustomFieldSelectBinding) : RecyclerView.ViewHolder(binding.root)
