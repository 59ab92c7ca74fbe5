package com.belronex.booking.presentation.offer.customfields

import app.customfield.CustomFieldItem
import customfields.CustomFieldViewModel

/** The rows of the custom-field list, read from the view model each time the adapter asks. */
class CustomFieldClickListener(private val viewModel: CustomFieldViewModel) : () -> List<CustomFieldItem> {
    override fun invoke(): List<CustomFieldItem> = viewModel.items.value.orEmpty()
}
