package rating

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.util.ViewUtils
import com.belronex.booking.presentation.rating.BookingRatingFragment
import com.limolabs.hamiltoncab.booking.R
import event.Event

/**
 * The rating page's events: index 0 shows a toast (text) or closes the page back to the start of the
 * booking flow (then asks to rate the app when told to); index 1 hides the keyboard.
 */
class BookingRatingObserver(val fragment: BookingRatingFragment, val index: Int) : Observer<Event<Any>> {
    override fun onChanged(value: Event<Any>) {
        val content = value.getContentIfNotHandled() ?: return
        when (index) {
            0 -> when (content) {
                is String -> Toast.makeText(fragment.requireContext(), content, Toast.LENGTH_LONG).show()
                is Boolean -> {
                    val navController = fragment.findNavController()
                    // Back to the start of the booking flow: a ride page under this one would leave for it by
                    // itself once shown again (its booking is over), closing the prompt opened below with it.
                    navController.popBackStack(navController.graph.startDestination, false)
                    if (content) {
                        navController.navigate(R.id.nav_graph_rating_play_store_prompt)
                    }
                }
            }
            else -> ViewUtils.hideKeyboard(fragment.binding.fragmentBookingRatingMessage)
        }
    }
}
