package app.menu

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.analytics.AnalyticsEvent
import app.auth.AuthEvent
import app.booking.BookingStatusProvider
import app.business.BusinessAccountChecker
import app.common.BaseViewModel
import app.common.getDrawable
import app.common.getString
import app.data.DataResult
import app.di.ErrorState
import app.event.Event
import app.features.AsyncFlag
import app.flags.FlagSource
import app.livedata.Observable
import app.logging.EventLogger
import app.model.Account
import app.model.UserProfile
import app.profile.ProfileRepository
import app.session.SessionManager
import app.settings.SettingsRepository
import app.trip.BookingEvent
import app.userprofile.UserProfileRepository
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds the side menu state. Each menu entry is its own Observable, so the view can show entries
 * one by one as they load.
 */
class MenuViewModel(
        application: Application,
        private val profileRepository: ProfileRepository,
        private val userProfileRepository: UserProfileRepository,
        private val navigator: EventLogger,
        val businessAccountChecker: BusinessAccountChecker,
        val accountRepository: AccountRepository,
        @Suppress("UNUSED_PARAMETER") private val settingsRepository: SettingsRepository,
        private val sessionManager: SessionManager,
        private val bookingStatusProvider: BookingStatusProvider,
        val businessAccountAllowed: FlagSource<Boolean>,
        val regularAccountAllowed: FlagSource<Boolean>,
        private val featureEnabled: FlagSource<Boolean>,
        val promoCodesEnabled: AsyncFlag<Boolean>
) : BaseViewModel(application) {

    var selectedAccount: Account? = null

    /**
     * Shows the plain profile title until a fetched profile replaces it.
     */
    val headerState = Observable<SideMenuHeaderViewModel>().apply {
        value = SideMenuHeaderViewModel(title = getString(R.string.menu_screen_button_profile))
    }
    val historyMenuItem = Observable<MenuItem>()
    val bookingsMenuItem = Observable<MenuItem>()
    val paymentsMenuItem = Observable<MenuItem>()
    val promoCodesMenuItem = Observable<MenuItem>()
    val accountMenuItem = Observable<MenuItem>()
    val favouritesMenuItem = Observable<MenuItem>()
    val callMenuItem = Observable<MenuItem>()
    val faqMenuItem = Observable<MenuItem>()
    val aboutMenuItem = Observable<MenuItem>()
    val accountItem = Observable<AccountItem>()
    val accountUiState = Observable<Event<AccountUiState>>()
    val bookingUiState = Observable<Event<BookingUiState>>()
    /**
     * Starts true so the view treats the menu as loading before any data arrives.
     */
    val loading = Observable<Boolean>().apply { value = true }
    val accountNameLabel = Observable<String>().apply { value = "" }
    val goToMenuEvent = Observable<Event<MenuDestination>>()

    /**
     * Fixed entries are posted at once. Entries that need repositories or flags load in separate
     * IO coroutines, so a slow source does not hold up the others and arrival order is not fixed.
     */
    override fun load() {
        val result = bookingStatusProvider.bookingStatus()
        // Only a confirmed booking adds a booking marker. Errors and other booking states are
        // ignored.
        when (result) {
            is DataResult.ResourceSuccess -> {
                (result.data as? BookingEvent.Confirmed)?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Gets the launched coroutine's scope, so its work is cancelled with
                        // viewModelScope.
                        BookingMarkerClickListener(this@MenuViewModel, it).lifecycleObserver.onUpdate(this)
                    }
                }
            }
            else -> {}
        }
        historyMenuItem.postValue(MenuItem(getDrawable(R.drawable.ic_dispatch),
                getString(R.string.menu_screen_button_history),
                HistoryClickListener(this@MenuViewModel)
        ))


        viewModelScope.launch(Dispatchers.IO) {
            PaymentsMenuItemCoroutine(this@MenuViewModel).load()
        }

        viewModelScope.launch(Dispatchers.IO) {
            TipsMenuItemCoroutine(this@MenuViewModel).load()
        }

        viewModelScope.launch(Dispatchers.IO) {
            CouponsMenuItemLoader(this@MenuViewModel).load()
        }

        viewModelScope.launch(Dispatchers.IO) {
            AccountsMenuItemLoader(this@MenuViewModel).load()
        }
        favouritesMenuItem.postValue(MenuItem(getDrawable(R.drawable.ic_favourites_empty),
                getString(R.string.menu_screen_button_favourites),
                FavouritesClickListener(this@MenuViewModel)
        ))
        callMenuItem.postValue(MenuItem(getDrawable(R.drawable.ic_phone),
                getString(R.string.menu_screen_button_call),
                CallClickListener(this@MenuViewModel)
        ))
        faqMenuItem.postValue(MenuItem(getDrawable(R.drawable.ic_faq),
                getString(R.string.faq_menu_entry),
                FaqClickListener(this@MenuViewModel)
        ))
        aboutMenuItem.postValue(MenuItem(getDrawable(R.drawable.ic_about),
                getString(R.string.menu_screen_button_about),
                AboutClickListener(this@MenuViewModel)
        ))
        // Passes false, so a cached profile may be used.
        viewModelScope.launch(Dispatchers.IO) {
            fetchUserProfile(false)

        }
    }


    /**
     * Both outcomes post an empty label. On error the header keeps its current title.
     */
    private suspend fun fetchUserProfile(forceRefresh: Boolean) {
        val result = userProfileRepository.fetch(forceRefresh)
        when (result) {
            is DataResult.ResourceError -> accountNameLabel.postValue("")
            is DataResult.ResourceSuccess -> {
                accountNameLabel.postValue("")
                headerState.postValue(mapToSideMenuHeaderViewModel(result.data))
            }
        }
    }

    /**
     * Every non-success auth event becomes a generic ErrorState.
     */
    private fun handleAuthEvent(event: AuthEvent) {
        if (event !is AuthEvent.Success) {
            error.postValue(Event(ErrorState()))
        }
    }


    /**
     * Logging runs on IO and is not awaited, so the navigation event is posted without waiting for
     * it.
     */
    fun goToMenu() {
        viewModelScope.launch(Dispatchers.IO) {
            navigator.logEvent(AnalyticsEvent.NavigateToAccountManagement)
        }
        goToMenuEvent.postValue(Event(GoBackToMenu))
    }

    private suspend fun mapToSideMenuHeaderViewModel(
            userProfile: UserProfile
    ): SideMenuHeaderViewModel {
        // A business account shows the company name; any other account shows the user's full name.
        return when (businessAccountChecker.isBusinessAccount()) {
            true -> SideMenuHeaderViewModel(
                    title = userProfile.company.name,
                    accountLabel = getString(R.string.menu_screen_button_profile_business)
            )
            else -> SideMenuHeaderViewModel(
                    title = userProfile.user.fullName(),
                    accountLabel = getString(R.string.menu_screen_button_profile)
            )
        }
    }

    /**
     * Same fetch as load, also with forceRefresh false.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchUserProfile(false)
        }
    }
}
