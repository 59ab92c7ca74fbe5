package app.di

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * A back button of a screen: a sheet or dialog is dismissed; any other screen goes back the way
 * the system back button takes it.
 */
class BackNavigationListener(private val fragment: Fragment) : View.OnClickListener {

    override fun onClick(view: View) {
        when (fragment) {
            is DialogFragment -> fragment.dismiss()
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
