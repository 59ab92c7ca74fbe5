/*
 * Holds the side menu's state. load posts each menu entry to its own LiveData. Simple entries are
 * built directly, while each entry that needs a repository or flag gets its own IO coroutine, so
 * entries can arrive in any order. The view model also fetches the user profile for the header and
 * handles a confirmed booking found at load time. Account switching and adding both end in
 * onSignIn. On failure it posts an error dialog. On success it posts the new account id and a
 * request to restart on the booking screen. The account-switch sheet observes this same instance,
 * including its accounts list.
 */
package app.menu

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import account.AccountType
import app.account.AccountRepository
import app.analytics.AnalyticsEvent
import auth.LoginResult
import app.booking.BookingStatusProvider
import app.business.BusinessAccountChecker
import base.BaseViewModel
import base.getDrawable
import base.getString
import results.DataResult
import dialog.ErrorDialog
import event.Event
import app.features.AsyncFlag
import app.flags.FlagSource
import analytics.EventLogger
import app.model.Account
import app.model.UserProfile
import app.userprofile.UserProfileRepository
import session.SessionCheck
import config.IConfigDynamicRepository
import app.trip.BookingEvent
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.AccountSwitchEvent
import menu.DestinationApp
import menu.DrawerState
import menu.NavigationRequest

/**
 * Builds the side menu state. Each menu entry is its own MutableLiveData, so the view can show entries
 * one by one as they load.
 */
class MenuViewModel(
        application: Application,
        private val profileRepository: UserProfileRepository,
        private val userProfileRepository: UserProfileRepository,
        private val eventLogger: EventLogger,
        val businessAccountChecker: BusinessAccountChecker,
        val accountRepository: AccountRepository,
        @Suppress("UNUSED_PARAMETER") private val settingsRepository: IConfigDynamicRepository,
        private val sessionManager: SessionCheck,
        private val bookingStatusProvider: BookingStatusProvider,
        val businessAccountAllowed: FlagSource<Boolean>,
        val regularAccountAllowed: FlagSource<Boolean>,
        val featureEnabled: FlagSource<Boolean>,
        val promoCodesEnabled: AsyncFlag<Boolean>,
        val menuNavigator: MenuNavigator
) : BaseViewModel(application) {

    /**
     * Written by AccountsMenuItemLoader when the current account loads successfully.
     */
    var selectedAccount: Account? = null

    /**
     * Starts with the generic profile title, so the header has text before fetchUserProfile
     * replaces it.
     */
    val headerState = MutableLiveData<SideMenuHeaderViewModel>().apply {
        value = SideMenuHeaderViewModel(title = getString(R.string.menu_screen_button_profile))
    }
    val historyMenuItem = MutableLiveData<MenuItem>()
    val tipsMenuItem = MutableLiveData<MenuItem>()
    val paymentsMenuItem = MutableLiveData<MenuItem>()
    val promoCodesMenuItem = MutableLiveData<MenuItem>()
    val accountMenuItem = MutableLiveData<MenuItem>()
    val favouritesMenuItem = MutableLiveData<MenuItem>()
    val callMenuItem = MutableLiveData<MenuItem>()
    val faqMenuItem = MutableLiveData<MenuItem>()
    val aboutMenuItem = MutableLiveData<MenuItem>()
    val accountItem = MutableLiveData<AccountItem>()
    val accountUiState = MutableLiveData<Event<AccountUiState>>()
    val bookingUiState = MutableLiveData<Event<BookingUiState>>()
    val loading = MutableLiveData<Boolean>().apply { value = true }
    val accountNameLabel = MutableLiveData<String>().apply { value = "" }
    val goToMenuEvent = MutableLiveData<Event<MenuDestination>>()
    val drawerState = MutableLiveData<Event<DrawerState>>()
    val accountSwitch = MutableLiveData<Event<AccountSwitchEvent>>()
    val navigationRequest = MutableLiveData<Event<NavigationRequest>>()

    /** The accounts of this device, read from the server when the account sheet shows them. */
    val accounts: LiveData<List<AccountItem>> = liveData(Dispatchers.IO) {
        // The liveData builder starts this block on the IO dispatcher when the LiveData first gets
        // an active observer. It keeps the emitted list for later observers, and each account's
        // icon comes from accountIcon.
        emit(accountRepository.accounts().map {
            AccountItem(it.id, accountIcon(it.type), it.name, it.description)
        })
    }

    override fun load() {
        // Only a Confirmed booking event starts ConfirmedBookingHandler, in its own IO coroutine.
        // Any other event, or an error, leaves just the menu building below.
        val result = bookingStatusProvider.bookingStatus()
        when (result) {
            is DataResult.ResourceSuccess -> {
                (result.data as? BookingEvent.Confirmed)?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        ConfirmedBookingHandler(this@MenuViewModel, it).onUpdate(this)
                    }
                }
            }
            else -> {}
        }
        // Entries that need no data are posted at once. postValue lets these calls also work off
        // the main thread.
        historyMenuItem.postValue(MenuItem(getDrawable(R.drawable.ic_dispatch),
                getString(R.string.menu_screen_button_history),
                HistoryClickListener(this@MenuViewModel)
        ))


        // Each launch below is independent, so a slow repository or flag delays only its own
        // entry.
        viewModelScope.launch(Dispatchers.IO) {
            loadPaymentsMenuItem()
        }

        viewModelScope.launch(Dispatchers.IO) {
            loadTipsMenuItem()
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
        viewModelScope.launch(Dispatchers.IO) {
            // Passes forceRefresh false, unlike handleActivityResult, which passes true.
            fetchUserProfile(false)

        }
    }


    /**
     * On success the header is rebuilt from the fetched profile. On error headerState is not
     * posted and keeps its earlier value.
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
     * Every non-success auth event becomes a generic ErrorDialog.
     */
    private fun handleAuthEvent(event: LoginResult) {
        if (event !is LoginResult.Success) {
            errorEvent.postValue(Event(ErrorDialog()))
        }
    }


    /**
     * Logging is launched in its own coroutine, and GoBackToMenu is posted without waiting for it
     * to finish.
     */
    fun goToMenu() {
        viewModelScope.launch(Dispatchers.IO) {
            eventLogger.log(AnalyticsEvent.NavigateToAccountManagement)
        }
        goToMenuEvent.postValue(Event(GoBackToMenu))
    }

    private suspend fun mapToSideMenuHeaderViewModel(
            userProfile: UserProfile
    ): SideMenuHeaderViewModel {
        // Business users see the company name with the business label. Everyone else sees their
        // full name with the plain profile label.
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
     * Re-fetches only the profile for the header. The menu entries posted by load are left as they
     * are.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchUserProfile(false)
        }
    }

    /** A screen that the menu opened is closed: the header shows the profile as it is now. */
    suspend fun handleActivityResult(@Suppress("UNUSED_PARAMETER") intent: Intent?) {
        fetchUserProfile(true)
    }

    /**
     * The repository switch runs on IO, and its LoginResult goes to onSignIn.
     */
    fun switchAccount(accountId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            onSignIn(accountRepository.switchTo(accountId))
        }
    }

    fun addAccount(type: AccountType) {
        viewModelScope.launch(Dispatchers.IO) {
            onSignIn(accountRepository.add(type))
        }
    }

    /** The session is the new account's: the app starts afresh on the booking screen with it. */
    private fun onSignIn(event: LoginResult) {
        // handleAuthEvent posts the error dialog on failure. Only a Success continues, posting the
        // account id before the navigation request.
        handleAuthEvent(event)
        if (event is LoginResult.Success) {
            accountUiState.postValue(Event(AccountUiState(event.accountId)))
            navigationRequest.postValue(Event(NavigationRequest(DestinationApp.BOOKING)))
        }
    }

    /**
     * Same icon rule as AccountsMenuItemLoader: PERSONAL gets the personal outline, any other type
     * the business outline.
     */
    private fun accountIcon(type: BusinessStatus) = when (type) {
        BusinessStatus.PERSONAL -> getDrawable(R.drawable.ic_personal_account_outline)
        else -> getDrawable(R.drawable.ic_business_account_outline)
    }
}
