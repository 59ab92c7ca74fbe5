package about

import android.view.View
import com.belronex.passengerapp.presentation.about.presentation.AboutActivity

/** The about screen's taps: [index] 0 is the toolbar's back button, 1 to 3 the three items. */
class AboutClickListener(private val activity: AboutActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.viewModel.onItemClicked(index)
        }
    }
}
