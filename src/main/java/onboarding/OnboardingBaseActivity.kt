package onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.di.LoginError
import app.di.NavigationAction
import base.BaseActivity
import com.limolabs.hamiltoncab.R
import login.LoginViewModel

/**
 * The welcome screen's host: it acts on the login's events, showing a failed or blocked sign-in
 * and going on to the booking screen once the session is checked.
 */
open class OnboardingBaseActivity(viewModelClass: Class<LoginViewModel>) : BaseActivity<LoginViewModel>(viewModelClass) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.sharedEvents.observe(this) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is LoginError -> showMessage(R.string.welcome_screen_login_error)
                is NavigationAction -> {
                    content.action()
                    showMessage(R.string.welcome_screen_blocked)
                }
            }
        }
        viewModel.navigationEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                startActivity(Intent().setClassName(this, BOOKING_ACTIVITY))
                finish()
            }
        }
    }

    /** Each return to the screen checks the session again, so a finished sign-in goes on to the menu. */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    private fun showMessage(messageId: Int) {
        AlertDialog.Builder(this).setMessage(messageId).setPositiveButton(android.R.string.ok, null).show()
    }

    companion object {
        const val BOOKING_ACTIVITY = "com.belronex.booking.presentation.BookingActivity"
    }
}
