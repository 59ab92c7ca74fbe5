/*
 * Drives a login screen: load posts a welcome title and, depending on the fetched account state,
 * either starts a business login in the background or emits a navigation action that logs a
 * blocked-login event. The Boolean flags isLoading and isBusy feed two mediators that turn them
 * into a ButtonState through getState. A failed login resets both flags and posts a LoginError on
 * sharedEvents. refresh runs the refresh action and a session check side by side, and navigates to
 * the menu when the check returns true.
 */
package login

import account.AccountType
import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.di.LoginError
import app.di.NavigationAction
import auth.LoginResult
import base.BaseViewModel
import base.ButtonState
import base.getString
import base.sendEvent
import base.trackEvent
import booking.BookingEvent
import com.limolabs.hamiltoncab.R
import datasource.AccountSource
import event.Event
import features.FeatureFlag
import flags.LoadingFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.DataResult
import session.SessionCheck
import tracking.BlockedLoginEvent
import tracking.SessionCheckEvent
import usecases.LoginUseCase

class LoginViewModel(
    application: Application,
    val loginUseCase: LoginUseCase,
    val refreshAction: suspend () -> Unit,
    val sessionCheck: SessionCheck,
    val loadingFlag: LoadingFlag<Boolean>,
    val isLoadingEnabled: FeatureFlag<Boolean>,
    val isDisabledFlag: FeatureFlag<Boolean>,
    val accountSource: AccountSource,
    val eventLogger: EventLogger
) : BaseViewModel(application) {

    var isLoading = MutableLiveData<Boolean>()
    var isBusy = MutableLiveData<Boolean>()
    var resultEvents = MutableLiveData<Event<Boolean>>()
    var navigationEvents = MutableLiveData<Event<MenuNavigation>>()

    var itemEvents = MutableLiveData<Event<LoginItem>>()
    var isVisible = MutableLiveData<Boolean>()
    var isEnabled = MutableLiveData<Boolean>()
    var titleText = MutableLiveData<String>()
    var errorEvents = MutableLiveData<Event<ErrorMessage>>()

    /**
     * Both sources share one observer type that rereads the two flags, so the state reflects the
     * latest pair and not only the flag that fired.
     */
    var loadingStatus = MediatorLiveData<ButtonState>()
        .apply {
            addSource(isLoading, StateObserver(this, isLoading, isBusy))
            addSource(isBusy, StateObserver(this, isLoading, isBusy))
        }
    var buttonState = MediatorLiveData<ButtonState>()
        .apply {
            addSource(isLoading, StateObserver(this, isLoading, isBusy))
            addSource(isBusy, StateObserver(this, isLoading, isBusy))
        }

    private inner class StateObserver(
        private val mediatorLiveData: MediatorLiveData<ButtonState>,
        private val loading: LiveData<Boolean>,
        private val enabled: LiveData<Boolean>
    ) : Observer<Boolean> {
        /**
         * The incoming value is ignored and both flags are reread, so the order in which they are
         * updated does not matter.
         */
        override fun onChanged(value: Boolean) {
            mediatorLiveData.setValue(getState(loading, enabled))
        }
    }

    /**
     * Loading takes priority. If loading is true, the result is LOADING whatever the second flag
     * holds. If loading is false and the second flag is true, the result is DISABLED. If both are
     * false or unset, the result is ENABLED.
     */
    fun getState(loading: LiveData<Boolean>, enabled: LiveData<Boolean>): ButtonState =
        when {
            loading.value == true -> ButtonState.LOADING
            enabled.value == true -> ButtonState.DISABLED
            else -> ButtonState.ENABLED
        }

    /**
     * A success leaves both flags as they are. postValue is used because this is called from an IO
     * coroutine.
     */
    fun handleLoginResult(result: LoginResult) {
        if (result !is LoginResult.Success) {
            isLoading.postValue(false)
            isBusy.postValue(false)
            sharedEvents.postValue(Event(LoginError()))
        }
    }

    override fun load() {
        val company = getString(R.string.app_name)
        val title = getString(R.string.welcome_screen_title, company)
        titleText.postValue(title)

        // Only a successful fetch holding Ready or Blocked does anything, and any other result
        // leaves the screen unchanged.
        when (val result = accountSource.fetch()) {
            is DataResult.ResourceSuccess -> when (val value = result.value) {
                is BookingEvent.Ready -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Setting isBusy before the call makes the button show DISABLED during the
                        // login, unless isLoading is also true.
                        isBusy.postValue(true)
                        handleLoginResult(loginUseCase.login(AccountType.BUSINESS, value.parameters))
                    }
                }
                is BookingEvent.Blocked -> {
                    sharedEvents.postValue(Event(NavigationAction {
                        trackEvent(this@LoginViewModel, eventLogger, BlockedLoginEvent)
                    }))
                }
                else -> {}
            }
            else -> {}
        }
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { refreshAction() }
        // This job is separate from the one above, so the session check does not wait for
        // refreshAction. The completion handler runs once this job ends, whether normally, by
        // exception or by cancellation.
        viewModelScope.launch(Dispatchers.IO) {
            runTask()
        }.invokeOnCompletion { errorEvents.postValue(Event(ErrorMessage)) }
    }

    private suspend fun runTask() {
        sendEvent(eventLogger, SessionCheckEvent)
        val result = sessionCheck.check()
        // Navigation happens only for a successful check whose value is true.
        if (result is DataResult.ResourceSuccess && result.value as Boolean) {
            navigationEvents.postValue(Event(MenuNavigation))
        }
    }
}
