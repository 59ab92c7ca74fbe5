/*
 * Supplies the history screen's tabbed pages. The Tab enum fixes both the order of pages and, for
 * each, its title string and fragment class, and the count, items and titles are all read from it
 * by position.
 */
package history

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.limolabs.hamiltoncab.R
import history.list.CancelledRidesFragment
import history.list.UpcomingRidesFragment
import history.list.YourRidesFragment

class HistoryPagerAdapter(
    private val context: Context?,
    fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    enum class Tab(@StringRes val titleRes: Int, val fragmentClass: Class<out Fragment>) {
        RIDES(R.string.history_tabYourRides, YourRidesFragment::class.java),
        UPCOMING_RIDES(R.string.history_tabUpcomingRides, UpcomingRidesFragment::class.java),
        CANCELLED_RIDES(R.string.history_tabCancelledRides, CancelledRidesFragment::class.java)
    }
    override fun getCount(): Int = Tab.values().size

    /**
     * A new fragment is created by reflection, which requires a public no-argument constructor on
     * each tab class.
     */
    override fun getItem(position: Int): Fragment = Tab.values()[position].fragmentClass.newInstance()

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null when no context was given.
        return context?.getString(Tab.values()[position].titleRes)
    }
}
