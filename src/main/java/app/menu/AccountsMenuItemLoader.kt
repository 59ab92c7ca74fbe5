/*
 * Fills the menu's account entries from the account repository. On success it records the current
 * account in the view model and posts both the account item and a change-account entry. On error
 * it may post an add-account entry instead. It runs in an IO coroutine started by
 * MenuViewModel.load, so it uses postValue.
 */
package app.menu

import base.getDrawable
import base.getString
import results.DataResult
import com.limolabs.hamiltoncab.R

internal class AccountsMenuItemLoader(val viewModel: MenuViewModel) {

    suspend fun load() {
        when (val result = viewModel.accountRepository.getAccount()) {
            is DataResult.ResourceSuccess -> {
                val account = result.data
                // This stays null when the account read fails, because the error branch never sets
                // it.
                viewModel.selectedAccount = account
                // PERSONAL gets the personal icon; every other account type gets the business
                // icon.
                viewModel.accountItem.postValue(AccountItem(account.id, when (account.type) {
                    BusinessStatus.PERSONAL -> viewModel.getDrawable(R.drawable.ic_personal_account_outline)
                    else -> viewModel.getDrawable(R.drawable.ic_business_account_outline)
                }, account.name, account.description))
                viewModel.accountMenuItem.postValue(MenuItem(viewModel.getDrawable(R.drawable.ic_change_account),
                        viewModel.getString(R.string.menu_screen_button_change_account),
                        ChangeAccountClickListener(viewModel))
                )
            }
            is DataResult.ResourceError -> {
                // No account yet: offer to add the account type the user does not have
                if (viewModel.businessAccountChecker.isBusinessAccount()) {
                    // A business user is offered a regular account only if this flag allows it.
                    // Otherwise accountMenuItem is not posted here and stays unset.
                    if (viewModel.regularAccountAllowed.get()) {
                        viewModel.accountMenuItem.postValue(MenuItem(viewModel.getDrawable(R.drawable.ic_add_account),
                                viewModel.getString(R.string.menu_screen_button_add_regular_account),
                                AddRegularAccountClickListener(viewModel))
                        )
                    }
                } else {
                    // A non-business user is offered a business account only when this flag is on.
                    // Otherwise no entry is posted.
                    if (viewModel.businessAccountAllowed.get())
                        viewModel.accountMenuItem.postValue(MenuItem(viewModel.getDrawable(R.drawable.ic_add_account),
                                viewModel.getString(R.string.menu_screen_button_add_business_account),
                                AddBusinessAccountClickListener(viewModel))
                        )
                }
            }
        }
    }
}
