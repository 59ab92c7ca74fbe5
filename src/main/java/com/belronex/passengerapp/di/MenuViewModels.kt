/*
 * Builds the menu's view model over the profile, account, session and booking status services. The
 * account type checks are fixed to allowed, and the other feature flag is fixed to off. Whether
 * promo codes are offered depends on whether the server call for coupons succeeds.
 */
package com.belronex.passengerapp.di

import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import app.booking.BookingStatusProvider
import app.business.BusinessAccountChecker
import app.menu.MenuNavigator
import app.menu.MenuViewModel
import app.userprofile.UserProfileRepository
import config.IConfigDynamicRepository
import results.DataResult
import session.SessionCheck
import usecases.LoginUseCase

/** The view models of the menu screens, created from the app's services; null for any other class. */
fun AppComponent.createMenuViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    // A new model, and a new profile repository for it, on each call.
    MenuViewModel::class.java -> {
        // One repository fills both profile parameters, so both roles work on the same instance.
        val userProfileRepository = UserProfileRepository(profileServer)
        MenuViewModel(
            application,
            userProfileRepository,
            userProfileRepository,
            eventLogger,
            BusinessAccountChecker(server),
            AccountRepository(server, LoginUseCase(server)),
            object : IConfigDynamicRepository {},
            SessionCheck(server),
            BookingStatusProvider(bookingServer),
            businessAccountAllowed = { true },
            regularAccountAllowed = { true },
            featureEnabled = { false },
            // Promo codes can be used while the server gives the account its coupons.
            promoCodesEnabled = {
                try {
                    // The coupons themselves are thrown away; only whether the call throws decides
                    // the result.
                    offerServer.coupons()
                    // The result is never ResourceSuccess(false): success always reports true.
                    DataResult.ResourceSuccess(true)
                } catch (e: IllegalStateException) {
                    // Only IllegalStateException becomes an error result; any other exception
                    // propagates out of promoCodesEnabled.
                    DataResult.ResourceError(e)
                }
            },
            MenuNavigator(activityProvider, eventLogger, placeBookingCoordinator)
        )
    }
    else -> null
}
