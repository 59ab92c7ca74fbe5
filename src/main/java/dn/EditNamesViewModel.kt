package dn

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.UserProfile
import app.profile.ProfileNavigator
import app.userprofile.LoggedEvents
import app.userprofile.UserProfileRepository
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.DataResult

/** Changing the names: the fields start with the ones kept; saved names go back to the profile. */
class EditNamesViewModel(
    application: Application,
    private val repository: UserProfileRepository,
    private val profileNavigator: ProfileNavigator,
    eventLogger: EventLogger
) : BaseViewModel(application) {

    val firstName = MutableLiveData<String>()

    val lastName = MutableLiveData<String>()

    private var saved: UserProfile.User? = null

    /** Whether OK can be tapped: the names differ from the ones kept. */
    val result = MediatorLiveData<Boolean>().apply {
        addSource(firstName) { value = changed() }
        addSource(lastName) { value = changed() }
    }

    /**
     * The save's state: qa.NoNameErrors (no error), qa.NameErrors (a name is missing) or the
     * message of a save the server refused.
     */
    val saveState = MutableLiveData<Any>()

    val events = LoggedEvents(eventLogger)

    /** The names to save; null while either is blank. */
    val namesToSave: UserProfile.User?
        get() {
            val first = firstName.value.orEmpty().trim()
            val last = lastName.value.orEmpty().trim()
            return if (first.isEmpty() || last.isEmpty()) null else UserProfile.User(first, last)
        }

    private fun changed() = UserProfile.User(firstName.value.orEmpty().trim(), lastName.value.orEmpty().trim()) != saved

    fun loadData() {
        if (saved != null) return
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.fetch(forceRefresh = false)
            if (result is DataResult.ResourceSuccess) {
                saved = result.data.user
                firstName.postValue(result.data.user.firstName)
                lastName.postValue(result.data.user.lastName)
            }
        }
    }

    /** Back on screen: whether OK can be tapped, from the names as they are. */
    override fun refresh() {
        result.value = changed()
    }

    suspend fun save(user: UserProfile.User) {
        when (val result = repository.updateNames(user)) {
            is DataResult.ResourceSuccess -> {
                saved = result.data.user
                profileNavigator.backToUserProfile()
            }
            is DataResult.ResourceError -> saveState.postValue(getString(R.string.names_screen_error_save))
        }
    }
}
