package favourites

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.favourite.shared.SharedFavouriteViewModel
import base.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.limolabs.hamiltoncab.R
import lifecycle.ActivityProvider

/** The add-favourite flow: [loadData] opens its search screen; [confirm] takes the chosen address on to be named and saved. */
class AddFavouriteFlowViewModel(application: Application, private val activityProvider: ActivityProvider) : BaseViewModel(application) {

    fun loadData() {
        navHost()?.navController?.setGraph(R.xml.nav_graph_add_favourite)
    }

    /** Runs on the main thread: the search may choose its address on another. */
    fun confirm(type: DomainFavouriteType, address: DomainAddress) {
        val activity = activityProvider.getActivity() ?: return
        activity.runOnUiThread {
            with(ViewModelProvider(activity)[SharedFavouriteViewModel::class.java]) {
                this.type = type
                this.address = address
            }
            navHost()?.navController?.navigate(R.id.nav_graph_add_favourite_confirm)
        }
    }

    private fun navHost() = activityProvider.getActivity()?.supportFragmentManager
        ?.findFragmentById(R.id.activity_add_favourite_flow_nav_host) as NavHostFragment?
}
