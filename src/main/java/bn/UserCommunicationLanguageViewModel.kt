package bn

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.profile.ProfileNavigator
import app.userprofile.LoggedEvents
import app.userprofile.UserProfileRepository
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.DataResult

/** Choosing the language the company writes in: the one chosen is saved, then back to the profile. */
class UserCommunicationLanguageViewModel(
    application: Application,
    private val repository: UserProfileRepository,
    private val profileNavigator: ProfileNavigator,
    eventLogger: EventLogger
) : BaseViewModel(application) {

    /** One language, named in itself, and whether it is the one chosen. */
    data class LanguageItem(val code: String, val name: String, val selected: Boolean)

    private var savedLanguage: String? = null

    val items = MutableLiveData<List<LanguageItem>>()

    /** Whether OK can be tapped: a language other than the one kept is chosen. */
    val languages: LiveData<Boolean> = Transformations.map(items) { list -> list.any { it.selected && it.code != savedLanguage } }

    /** Why the language was not saved. */
    val errorMessage = MutableLiveData<String?>()

    val events = LoggedEvents(eventLogger)

    fun loadData() {
        if (items.value != null) return
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.fetch(forceRefresh = false)
            if (result is DataResult.ResourceSuccess) {
                savedLanguage = result.data.language
                items.postValue(repository.languages().map {
                    val locale = Locale(it)
                    LanguageItem(it, locale.getDisplayLanguage(locale), it == result.data.language)
                })
            }
        }
    }

    /** Back on screen: the list as it was left, and no error. */
    override fun refresh() {
        errorMessage.value = null
        items.value?.let { items.value = it }
    }

    fun select(item: LanguageItem) {
        items.value = items.value?.map { it.copy(selected = it.code == item.code) }
    }

    suspend fun save() {
        val language = items.value?.firstOrNull { it.selected }?.code ?: return
        when (repository.updateLanguage(language)) {
            is DataResult.ResourceSuccess -> {
                savedLanguage = language
                errorMessage.postValue(null)
            }
            is DataResult.ResourceError -> errorMessage.postValue(getString(R.string.language_screen_error_save))
        }
    }

    /** The save is over: a saved language goes back to the profile. */
    fun onSaveFinished(cause: Throwable?) {
        if (cause == null && items.value?.any { it.selected && it.code == savedLanguage } == true) {
            profileNavigator.backToUserProfile()
        }
    }
}
