package app.menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.addpaymentmethod.AddPaymentMethodFragment
import app.favourite.AddressSearchFragment
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import editfavourite.EditFavouriteArgs

/** The toolbar menu of a form screen: on the add-card screen, its item submits the card;
 * on the edit-favourite screen, it saves the name; on a favourite's search screen, it saves the chosen address. */
class MenuItemClickListener(private val fragment: Fragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = when (fragment) {
        is AddPaymentMethodFragment<*> -> {
            fragment.viewModel.submit()
            true
        }
        is EditFavouriteFragment -> {
            fragment.viewModel.save(EditFavouriteArgs.fromBundle(fragment.requireArguments()).favourite, fragment.binding.nameInput.text.toString())
            true
        }
        is AddressSearchFragment<*> -> {
            fragment.viewModel.onSaveClicked()
            true
        }
        else -> false
    }
}
