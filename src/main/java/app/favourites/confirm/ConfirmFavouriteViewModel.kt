package app.favourites.confirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import editfavourite.EditFavouriteViewModel
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ActivityProvider
import results.DataResult
import server.AddressServer

/** What the confirm-favourite screen's "saved" event carries: the favourite was added. */
object FavouriteSaved

/**
 * The confirm-favourite screen: save is enabled while the name passes the favourites' name check; a saved favourite
 * posts [saved] and ends the flow. The server refuses a custom favourite beyond its limit, and nothing is posted then.
 */
class ConfirmFavouriteViewModel(
    application: Application,
    private val addressServer: AddressServer,
    private val activityProvider: ActivityProvider
) : BaseViewModel(application) {

    private val nameValidator = EditFavouriteViewModel.NameValidator()
    val saveEnabled = MutableLiveData<Boolean>()
    val saved = MutableLiveData<Event<FavouriteSaved>>()

    fun onNameChanged(name: String) {
        saveEnabled.postValue(nameValidator.validate(name) is DataResult.ResourceSuccess)
    }

    fun save(type: DomainFavouriteType, name: String, address: DomainAddress) {
        val position = address.coordinates ?: return
        if (nameValidator.validate(name) !is DataResult.ResourceSuccess) return
        viewModelScope.launch(Dispatchers.IO) {
            addressServer.addFavourite(type.name.lowercase(), name.trim(), address.description.orEmpty(), position.latitude, position.longitude)
                ?: return@launch
            saved.postValue(Event(FavouriteSaved))
            activityProvider.getActivity()?.let { it.runOnUiThread(it::finish) }
        }
    }
}
