/*
 * Starts the manage-favourites flow on the favourite whose id the activity's intent carries. It
 * loads all favourites, finds the one with that id among home, work and the rest, publishes it,
 * and sets the navigation graph with it as the argument. Nothing happens without an activity,
 * after a failed load, or when no favourite matches.
 */
package favourites

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import base.BaseViewModel
import com.belronex.booking.domain.FavouritesUseCase
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.limolabs.hamiltoncab.R
import editfavourite.EditFavouriteArgs
import kotlinx.coroutines.launch
import lifecycle.ActivityProvider
import results.DataResult
import usersettings.UserSettingsViewModel

/**
 * The manage-favourites flow: [loadData] finds the favourite whose id the activity was started with
 * and opens its edit screen; [favourite] is the one being edited, shared with that screen.
 */
class ManageFavouritesFlowViewModel(
    application: Application,
    private val favouritesUseCase: FavouritesUseCase,
    private val activityProvider: ActivityProvider
) : BaseViewModel(application) {

    val favourite = MutableLiveData<DomainFavourite>()

    fun loadData() {
        val activity = activityProvider.getActivity() ?: return
        val id = activity.intent.getStringExtra(UserSettingsViewModel.EXTRA_FAVOURITE_ID)
        viewModelScope.launch {
            val result = favouritesUseCase.execute()
            if (result is DataResult.ResourceSuccess) {
                // Home and work may be absent; listOfNotNull drops them before the search.
                val found = with(result.data) { listOfNotNull(home, work) + favourites }.find { it.id == id } ?: return@launch
                // Set directly, since viewModelScope runs on the main thread.
                favourite.value = found
                val host = activity.supportFragmentManager.findFragmentById(R.id.activity_manage_favourites_flow_nav_host) as NavHostFragment
                // The bundle carries the favourite under EditFavouriteArgs.FAVOURITE, which the
                // edit screen's fromBundle reads.
                host.navController.setGraph(R.xml.nav_graph_manage_favourites, bundleOf(EditFavouriteArgs.FAVOURITE to found))
            }
        }
    }
}
