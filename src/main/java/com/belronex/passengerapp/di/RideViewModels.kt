/*
 * Builds the view models of the ride screens for a requested class and returns null for any class
 * it does not match. Most of them use the component's booking and tip servers directly or wrap the
 * booking server in a new BookingRepository. The tip strip and the set-tip form are linked through
 * the component's refreshTipStrip: creating a TipsViewModel stores that instance's load there, and
 * closing the form calls it, so the form refreshes whichever strip was created last. Calling and
 * messaging the driver both go through openDriverContact.
 */
package com.belronex.passengerapp.di

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.cancellationreason.CancelBookingReasonListViewModel
import app.data.BookingRepository
import app.elnovia.driverdetails.DriverDetailsViewModel
import app.elnovia.pending.RideStatusViewModel
import app.format.CurrencyFormatter
import app.format.PercentFormatter
import awaiting.AssigningDriverViewModel
import call.RideTrackingCallViewModel
import rating.BookingRatingViewModel
import rating.PlayStoreRatingViewModel
import repository.CancellationOptionsRepository
import session.SessionCheck
import tips.TipsViewModel
import app.tips.SetTipBookingViewModel
import app.mask.AmountMask
import app.update.UpdateTipUseCase
import app.usecase.FetchTipUseCase
import app.validation.TipValidator
import com.limolabs.hamiltoncab.booking.R
import server.TipServer

/** The view models of the ride screens, created from the app's services; null for any other class. */
fun AppComponent.createRideViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    CancelBookingReasonListViewModel::class.java -> CancelBookingReasonListViewModel(
        application,
        CancellationOptionsRepository(tipServer, bookingServer)
    )
    RideTrackingCallViewModel::class.java -> RideTrackingCallViewModel(application, bookingServer, eventLogger)
    // The trailing lambda opens the set-tip destination of the booking navigation graph.
    TipsViewModel::class.java -> TipsViewModel(application, tipServer, bookingServer) {
        navigateBooking { it.navigate(R.id.nav_graph_booking_set_tip) }
    }.also { refreshTipStrip = it::load }
    BookingRatingViewModel::class.java -> BookingRatingViewModel(application, tipServer, bookingServer, eventLogger)
    PlayStoreRatingViewModel::class.java -> PlayStoreRatingViewModel(application)
    // The percentage and amount updates differ only in the TipServer type constant. The fetch and
    // both updates look up the booking in progress each time they run, not when the view model is
    // built, and they get a null id when there is none.
    SetTipBookingViewModel::class.java -> SetTipBookingViewModel(
        application,
        FetchTipUseCase(tipServer) { bookingServer.bookingInProgress()?.id },
        UpdateTipUseCase(tipServer, TipServer.TYPE_PERCENTAGE) { bookingServer.bookingInProgress()?.id },
        UpdateTipUseCase(tipServer, TipServer.TYPE_AMOUNT) { bookingServer.bookingInProgress()?.id },
        AmountMask(0),
        AmountMask(2),
        TipValidator(application),
        eventLogger,
        onCloseCallback = { refreshTipStrip() }
    )
    RideStatusViewModel::class.java -> RideStatusViewModel(application, BookingRepository(bookingServer))
    AssigningDriverViewModel::class.java -> AssigningDriverViewModel(application, BookingRepository(bookingServer), eventLogger)
    // One repository fills both repository slots and also supplies the three loader references, so
    // all of them work on the same instance.
    DriverDetailsViewModel::class.java -> BookingRepository(bookingServer).let { repository ->
        DriverDetailsViewModel(
            application,
            repository,
            repository,
            SessionCheck(server),
            CurrencyFormatter(application),
            PercentFormatter(application),
            loadBooking = repository::loadBooking,
            loadDriver = repository::loadDriver,
            loadVehicle = repository::loadVehicle,
            eventLogger,
            onCallDriver = { openDriverContact("tel:", Intent.ACTION_DIAL) },
            onMessageDriver = { openDriverContact("smsto:", Intent.ACTION_SENDTO) }
        )
    }
    else -> null
}

/** Hands Android's dialer or messaging app the number of the placed booking's driver. */
private fun AppComponent.openDriverContact(scheme: String, action: String) {
    // Returns without starting anything if any link is null: no booking in progress, no driver id,
    // no driver found or no phone.
    val phone = bookingServer.bookingInProgress()?.driverId?.let(bookingServer::driver)?.phone ?: return
    // NEW_TASK is needed because the activity is started from the application context, not from an
    // activity. For example, scheme "tel:" and phone 12345 give the URI tel:12345, which goes to
    // ACTION_DIAL.
    application.startActivity(Intent(action, Uri.parse(scheme + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
