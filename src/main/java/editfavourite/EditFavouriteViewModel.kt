package editfavourite

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.favourites.edit.FavouriteEditResult
import app.favourites.edit.FavouriteRemoved
import app.favourites.edit.FavouriteUpdated
import app.favourites.edit.RemoveFavouriteRequest
import base.BaseViewModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.DataResult
import server.AddressServer

/**
 * The edit-favourite screen: its title, the name's validity, which of save and delete show, and the
 * favourite renamed or removed on the server. [editResult] carries what came of a save or removal,
 * [removeRequest] a request to remove.
 */
class EditFavouriteViewModel(
    application: Application,
    private val addressServer: AddressServer,
    private val eventLogger: EventLogger
) : BaseViewModel(application) {

    val nameValidator = NameValidator()
    val title = MutableLiveData<String>()
    val favouriteTypePosition = MutableLiveData<Int>()
    val saveEnabled = MutableLiveData<Boolean>()
    val saveVisible = MutableLiveData<Boolean>()
    val deleteVisible = MutableLiveData<Boolean>()
    val nameErrorVisible = MutableLiveData<Boolean>()
    val nameErrorText = MutableLiveData<String>()
    val editResult = MutableLiveData<Event<FavouriteEditResult>>()
    val removeRequest = MutableLiveData<Event<RemoveFavouriteRequest>>()

    /** The position of the favourite's type among the screen's choices. */
    fun setFavouriteType(position: Int) {
        favouriteTypePosition.postValue(position)
    }

    override fun refresh() {
        eventLogger.log(SCREEN)
    }

    fun save(favourite: DomainFavourite, name: String) {
        if (nameValidator.validate(name) !is DataResult.ResourceSuccess) return
        viewModelScope.launch(Dispatchers.IO) {
            if (addressServer.updateFavourite(favourite.id, name.trim()) != null) editResult.postValue(Event(FavouriteUpdated))
        }
    }

    fun remove(favourite: DomainFavourite) {
        viewModelScope.launch(Dispatchers.IO) {
            if (addressServer.removeFavourite(favourite.id)) editResult.postValue(Event(FavouriteRemoved))
        }
    }

    /** A favourite's name: not blank and at most [MAX_LENGTH] characters. */
    class NameValidator {
        fun validate(name: String): DataResult<String> =
            if (name.isNotBlank() && name.trim().length <= MAX_LENGTH) DataResult.ResourceSuccess(name.trim())
            else DataResult.ResourceError(IllegalArgumentException("A name has 1 to $MAX_LENGTH characters"))
    }

    companion object {
        const val MAX_LENGTH = 30
        const val SCREEN = "FAVOURITE_EDIT_SCREEN"
    }
}
