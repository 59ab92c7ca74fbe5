/*
 * Shows the address chosen earlier in the add-favourite flow beside a name field, and saves the
 * two as a favourite through ConfirmFavouriteViewModel. The type and address come from the
 * activity-scoped SharedFavouriteViewModel, so earlier screens must set them before this view is
 * made. A missing type counts as CUSTOM. Each name edit goes to onNameChanged, which drives
 * saveEnabled, and the toolbar's menu item calls save with the field's current text.
 */
package app.favourites.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.ConfirmFavouriteBinding
import app.di.BackNavigationListener
import app.di.BaseFragment
import app.favourite.shared.SharedFavouriteViewModel
import app.util.TextWatcherAdapter
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.limolabs.hamiltoncab.R

/** The add-favourite flow's last screen: the chosen address under a name; save adds it to the account's favourites. */
class ConfirmFavouriteFragment : BaseFragment<ConfirmFavouriteViewModel>(ConfirmFavouriteViewModel::class.java) {

    lateinit var binding: ConfirmFavouriteBinding

    /**
     * Scoped to the activity, so this is the same instance the flow's earlier screens wrote type
     * and address into.
     */
    private val sharedViewModel: SharedFavouriteViewModel by activityViewModels()

    private val nameWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.onNameChanged(sequence.toString())
        }
    }

    override fun hasOwnToolbar(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_favourite, container, false)
        // Read once when the view is made; the menu listener below keeps this value even if the
        // shared type changes later.
        val type = sharedViewModel.type ?: DomainFavouriteType.CUSTOM
        binding.toolbar.setNavigationOnClickListener(BackNavigationListener(this))
        binding.toolbar.inflateMenu(R.menu.menu_confirm_favourite_fragment)
        binding.toolbar.setOnMenuItemClickListener {
            // With no address nothing is saved, yet the click is still reported as handled.
            sharedViewModel.address?.let { viewModel.save(type, binding.nameInput.text.toString(), it) }
            true
        }
        binding.address.text = sharedViewModel.address?.description
        binding.nameInput.addTextChangedListener(nameWatcher)
        viewModel.saveEnabled.observe(viewLifecycleOwner, FragmentChangeObserver(this, 0))
        viewModel.saved.observe(viewLifecycleOwner, FragmentChangeObserver(this, 1))
        // The watcher is attached above, so setText for HOME or WORK runs onNameChanged with the
        // preset name; CUSTOM sets no text and calls onNameChanged("") directly, so saveEnabled
        // gets a first value in every case.
        when (type) {
            DomainFavouriteType.HOME -> binding.nameInput.setText(R.string.favourite_display_name_home)
            DomainFavouriteType.WORK -> binding.nameInput.setText(R.string.favourite_display_name_work)
            DomainFavouriteType.CUSTOM -> viewModel.onNameChanged("")
        }
        return binding.root
    }
}
