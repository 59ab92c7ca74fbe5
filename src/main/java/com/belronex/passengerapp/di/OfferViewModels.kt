/*
 * Builds the view models of the offer step: notes, custom fields, departments, coupons, offers,
 * map summary, payment authorization and pickup date. Several of them get the private helpers
 * below as callbacks. At call time those helpers look up the current top activity through
 * activityProvider and do their work on its main thread, doing nothing when there is none. The two
 * date screens write the chosen pickup time into the offer choices or the delivery order, and read
 * it back to build their summary.
 */
package com.belronex.passengerapp.di

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import app.domain.BookingRepository
import app.domain.FareUseCase
import app.domain.OfferPriceUseCase
import app.domain.OfferRepository
import app.domain.Settings
import app.domain.VehicleUseCase
import app.format.CurrencyFormatter
import app.format.PercentFormatter
import app.offers.ui.OfferListViewModel
import app.ui.base.BookingPaymentAuthorizationViewModel
import app.ui.base.DeliveryPaymentAuthorizationViewModel
import app.ui.base.PairingPaymentAuthorizationViewModel
import android.widget.Toast
import androidx.navigation.findNavController
import com.limolabs.hamiltoncab.booking.R
import offer.OfferViewModel
import map.MapSummaryViewModel
import app.format.DateFormatter
import booking.BookingSummary
import delivery.DeliveryDateViewModel
import dialogs.LoadingDialog
import prebook.PreBookViewModel
import results.DataResult
import server.BookingServer
import server.OfferServer
import coupon.CouponListViewModel
import customfields.CustomFieldViewModel
import departments.DepartmentListViewModel
import fare.format.FareTextFormatter
import notes.NotesViewModel

/** The view models of the offer screens, created from the app's services; null for any other class. */
fun AppComponent.createOfferViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    // dismissTopDialog closes the notes sheet when the model asks to.
    NotesViewModel::class.java -> NotesViewModel(application, offerServer, eventLogger, this::dismissTopDialog)
    // Writes through offerServer with no closing callback.
    CustomFieldViewModel::class.java -> CustomFieldViewModel(application, offerServer, eventLogger)
    // Closes through dismissTopDialog, like the notes sheet.
    DepartmentListViewModel::class.java -> DepartmentListViewModel(application, offerServer, eventLogger, this::dismissTopDialog)
    // Takes only the application, offerServer and the logger.
    CouponListViewModel::class.java -> CouponListViewModel(application, offerServer, eventLogger)
    // One OfferRepository serves both the list and the price use case, so both see the same
    // offers.
    OfferListViewModel::class.java -> OfferRepository(offerServer, bookingServer).let { offers ->
        OfferListViewModel(
            application,
            eventLogger,
            BookingRepository(offerServer),
            offers,
            OfferPriceUseCase(offers),
            FareUseCase(offerServer),
            VehicleUseCase(bookingServer),
            Settings(application),
            FareTextFormatter(application),
            PercentFormatter(application),
            CurrencyFormatter(application),
            onOfferPicked = { offer -> offerServer.currentChoices().offerId = offer.id },
            onConfirm = this::dismissTopDialog
        )
    }
    // Reads only bookingServer.
    MapSummaryViewModel::class.java -> MapSummaryViewModel(application, bookingServer)
    // The payment step goes to the coordinator, which is built here if it is not yet built.
    OfferViewModel::class.java ->
        OfferViewModel(
            application, offerServer, bookingServer, paymentServer, FareTextFormatter(application), eventLogger,
            placeBookingCoordinator::startPaymentFlow
        )
    // The three authorization screens share the same pair of callbacks, and both go back on the
    // booking flow's nav host.
    BookingPaymentAuthorizationViewModel::class.java ->
        BookingPaymentAuthorizationViewModel(application, paymentServer, this::navigateBack, this::showAndNavigateBack)
    // Same callbacks as the booking authorization.
    DeliveryPaymentAuthorizationViewModel::class.java ->
        DeliveryPaymentAuthorizationViewModel(application, paymentServer, this::navigateBack, this::showAndNavigateBack)
    // Same callbacks as the booking authorization.
    PairingPaymentAuthorizationViewModel::class.java ->
        PairingPaymentAuthorizationViewModel(application, paymentServer, this::navigateBack, this::showAndNavigateBack)
    // Each date screen gets its own DateLoading; createBooking stores the chosen time and returns
    // the choice unchanged, updateBooking wraps the stored time, and later booking is offered only
    // while no booking is in progress.
    PreBookViewModel::class.java -> DateLoading(this).let { loading ->
        PreBookViewModel(
            application, DateFormatter(application, 2), DateFormatter(application, 1),
            createBooking = { chosen, _ -> offerServer.currentChoices().pickupTime = chosen.pickupTime; DataResult.ResourceSuccess(chosen) },
            updateBooking = { DataResult.ResourceSuccess(BookingSummary(offerServer.currentChoices().pickupTime)) },
            timeProvider = System::currentTimeMillis,
            distanceProvider = { routeKm(bookingServer.draft()?.pickup, bookingServer.draft()?.destination) },
            featureFlags = { bookingServer.bookingInProgress() == null },
            eventLogger = eventLogger,
            showLoading = loading::show,
            hideLoading = loading::hide
        ).also { it.onFinished = this::dismissTopDialog }
    }
    // The same shape as the pre-booking screen, over deliveryServer.order(), with later delivery
    // allowed only once the order has a pickup.
    DeliveryDateViewModel::class.java -> DateLoading(this).let { loading ->
        DeliveryDateViewModel(
            application, DateFormatter(application, 2), DateFormatter(application, 1),
            createBooking = { chosen, _ -> deliveryServer.order().pickupTime = chosen.pickupTime; DataResult.ResourceSuccess(chosen) },
            updateBooking = { DataResult.ResourceSuccess(BookingSummary(deliveryServer.order().pickupTime)) },
            timeProvider = System::currentTimeMillis,
            distanceProvider = { routeKm(deliveryServer.order().pickup, deliveryServer.order().destination) },
            laterEnabled = { deliveryServer.order().pickup != null },
            showLoading = loading::show,
            hideLoading = loading::hide
        ).also { it.onFinished = this::dismissTopDialog }
    }
    else -> null
}

/**
 * Null when either stop is missing, e.g. a draft with a pickup but no destination; otherwise
 * OfferServer.distanceKm between the two stops' coordinates.
 */
private fun routeKm(pickup: BookingServer.Stop?, destination: BookingServer.Stop?): Double? =
    if (pickup == null || destination == null) null
    else OfferServer.distanceKm(OfferServer.Point(pickup.latitude, pickup.longitude), OfferServer.Point(destination.latitude, destination.longitude))

/** The loading dialog a date screen shows over the top activity while it saves. */
private class DateLoading(private val component: AppComponent) {
    // Read and written only inside runOnUiThread blocks, so it is touched only on the main thread.
    private var dialog: LoadingDialog? = null

    // Called by a date screen before it saves.
    fun show() {
        // With no activity, no dialog is shown and nothing is stored.
        val activity = component.activityProvider.getActivity() ?: return
        // The dialog needs the activity as its context and must be created and shown on the main
        // thread.
        activity.runOnUiThread { dialog = LoadingDialog(activity).apply { show() } }
    }

    // Called by a date screen once its save ends.
    fun hide() {
        // Does nothing while no activity is available.
        component.activityProvider.getActivity()?.runOnUiThread {
            // Dismisses only the dialog recorded by show.
            dialog?.dismiss()
            // Cleared so the next show starts from no dialog.
            dialog = null
        }
    }
}

/** Takes the booking flow back to the screen before the current one (on the main thread). */
private fun AppComponent.navigateBack() {
    // Without an activity there is nothing to navigate.
    val activity = activityProvider.getActivity() ?: return
    // Goes up on the booking nav host; findNavController throws if the top activity has no such
    // host.
    activity.runOnUiThread { activity.findNavController(R.id.activity_booking_nav_host).navigateUp() }
}

/** Shows [message], then takes the booking flow back a screen. */
private fun AppComponent.showAndNavigateBack(message: String) {
    // The toast uses the application context, so it does not need the activity to stay open.
    activityProvider.getActivity()?.runOnUiThread { Toast.makeText(application, message, Toast.LENGTH_LONG).show() }
    // Runs even when no activity was found for the toast.
    navigateBack()
}

/**
 * Closes the dialog or sheet on top of the booking flow (the last one its activity shows), if it
 * is still shown; on the main thread, as a view model may call it from a worker.
 */
private fun AppComponent.dismissTopDialog() {
    // Without an activity there is nothing to dismiss.
    val activity = activityProvider.getActivity() ?: return
    // Fragment managers and dialogs must be used on the main thread, and callers may be on a
    // worker.
    activity.runOnUiThread {
        // Walks the fragments depth first, each before its children; dialog A whose child holds
        // dialog B gives [A, B], so B is the one dismissed.
        fun shown(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
            listOfNotNull(fragment as? DialogFragment) + shown(fragment.childFragmentManager)
        }
        // Picks the last dialog that is added, not being removed and still showing; if there is
        // none, nothing happens.
        shown(activity.supportFragmentManager).lastOrNull { it.isAdded && !it.isRemoving && it.dialog?.isShowing == true }?.dismiss()
    }
}
