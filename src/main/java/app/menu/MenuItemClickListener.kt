package app.menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.addpaymentmethod.AddPaymentMethodFragment

/** The toolbar menu of a form screen: on the add-card screen, its item submits the card. */
class MenuItemClickListener(private val fragment: Fragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = when (fragment) {
        is AddPaymentMethodFragment<*> -> {
            fragment.viewModel.submit()
            true
        }
        else -> false
    }
}
