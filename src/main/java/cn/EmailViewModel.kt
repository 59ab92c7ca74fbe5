package cn

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.EmailEvent
import app.profile.ProfileNavigator
import app.userprofile.LoggedEvents
import app.userprofile.UserProfileRepository
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.DataResult

/** Changing the e-mail address: the field starts with the one kept, a saved address goes back to the profile. */
class EmailViewModel(
    application: Application,
    private val repository: UserProfileRepository,
    private val profileNavigator: ProfileNavigator,
    eventLogger: EventLogger
) : BaseViewModel(application) {

    /** The address typed. */
    val email = MutableLiveData<String>()

    /** Why the address was not saved; null while there is nothing to tell. */
    val errorMessage = MutableLiveData<String?>()

    /** An address was saved. */
    val saveResult = MutableLiveData<Event<String>>()

    val events = LoggedEvents(eventLogger)

    fun loadData() {
        if (email.value != null) return
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.fetch(forceRefresh = false)
            if (result is DataResult.ResourceSuccess) email.postValue(result.data.email)
        }
    }

    /** Back on screen: an error shown before is gone once the address is typed anew. */
    override fun refresh() {
        if (email.value.isNullOrBlank()) errorMessage.value = null
    }

    /** The save button does what the toolbar's OK does. */
    fun onSaveClicked() {
        events.postValue(Event(EmailEvent))
        viewModelScope.launch(Dispatchers.IO, block = SaveEmailBlock(this, null))
    }

    suspend fun save() {
        val address = email.value.orEmpty().trim()
        if (address.isEmpty()) {
            errorMessage.postValue(getString(R.string.email_screen_error_empty))
            return
        }
        when (val result = repository.updateEmail(address)) {
            is DataResult.ResourceSuccess -> {
                errorMessage.postValue(null)
                saveResult.postValue(Event(result.data.email))
                profileNavigator.backToUserProfile()
            }
            is DataResult.ResourceError -> errorMessage.postValue(getString(R.string.email_screen_error_invalid))
        }
    }
}
