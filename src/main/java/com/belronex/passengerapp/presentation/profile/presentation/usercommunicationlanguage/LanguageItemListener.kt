package com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage

import bn.UserCommunicationLanguageViewModel
import bn.UserCommunicationLanguageViewModel.LanguageItem

/** A tap on a language's row chooses it. */
class LanguageItemListener(private val viewModel: UserCommunicationLanguageViewModel) {
    fun onClick(item: LanguageItem) = viewModel.select(item)
}
