/*
 * Shows the account-switch bottom sheet. It inflates a data-bound layout and gives it the menu's
 * view model, which is shared with the activity. Its back button is wired to a
 * BackNavigationListener.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.FragmentAccountSwitchBottomSheetBinding
import app.di.BackNavigationListener
import app.di.BaseBottomSheetFragment
import com.limolabs.hamiltoncab.R

class AccountSwitchBottomSheetFragment : BaseBottomSheetFragment<MenuViewModel>(MenuViewModel::class.java) {

    /** The menu's view model is the activity's: kept in the activity's store, it outlives the sheet. */
    override fun provideViewModelStore() = requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root, and the container attaches
        // it.
        val binding = DataBindingUtil.inflate<FragmentAccountSwitchBottomSheetBinding>(
                inflater,
                R.layout.fragment_account_switch_bottom_sheet,
                container,
                false
        ).apply {
            // The view's lifecycle, not the fragment's, drives the LiveData bindings, so updates
            // stop when the sheet's view is destroyed.
            lifecycleOwner = this@AccountSwitchBottomSheetFragment.viewLifecycleOwner
            viewModel = this@AccountSwitchBottomSheetFragment.viewModel
            backButton.setOnClickListener(BackNavigationListener(this@AccountSwitchBottomSheetFragment))
        }
        return binding.root
    }
}
