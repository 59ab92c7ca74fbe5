package en

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.UserProfile
import app.profile.ProfileNavigator
import app.userprofile.UserProfileRepository
import base.BaseViewModel
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.LogoutData
import results.DataResult

/**
 * The profile overview: the user's names, e-mail address and communication language, each opening
 * its editor, and logging out after a confirmation.
 */
class UserProfileViewModel(
    application: Application,
    private val repository: UserProfileRepository,
    private val profileNavigator: ProfileNavigator,
    private val signOut: () -> Unit
) : BaseViewModel(application) {

    private val _userData = MutableLiveData<UserProfile>()
    val userData: LiveData<UserProfile> = _userData

    /** Asks the screen to confirm logging out. */
    private val _navigation = MutableLiveData<Event<LogoutData>>()
    val navigation: LiveData<Event<LogoutData>> = _navigation

    /** The profile as the server holds it now, since an editor may have changed it. */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.fetch(forceRefresh = true)
            if (result is DataResult.ResourceSuccess) _userData.postValue(result.data)
        }
    }

    fun onNamesClicked() = profileNavigator.openEditNames()

    fun onEmailClicked() = profileNavigator.openEmail()

    fun onLanguageClicked() = profileNavigator.openCommunicationLanguage()

    fun onLogoutClicked() = _navigation.postValue(Event(LogoutData))

    /** Confirmed: the session ends and the welcome screen opens. */
    fun logout() {
        signOut()
        profileNavigator.openWelcome()
    }
}
