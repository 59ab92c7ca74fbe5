/*
 * Maps BookingViewModel to a builder that wires it to the booking, address and offer servers,
 * using empty object stubs for the navigator, the dynamic config and the payment repository. The
 * model's refresh action refers to the model itself. That is why the model is held in a lateinit
 * local that is set to the constructor's result. Refresh does two things: it hands a pending ride
 * from the history to the coordinator, and it posts the newest coupon as a banner.
 */
package com.belronex.passengerapp.di

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.menu.MenuNavigator
import banner.PromoBanner
import com.limolabs.hamiltoncab.R
import event.Event
import app.booking.BookingViewModel
import availability.AvailabilityRepository
import config.IConfigDynamicRepository
import eta.GetEtaUseCase
import geocoding.GetAddressForCoordinatesUseCase
import location.GetCurrentLocationUseCase
import location.LocationRepository
import navigation.Navigator
import payment.PaymentRepository
import pickup.ResetPickupUseCase
import com.belronex.booking.domain.BookingEvent
import progress.GetBookingInProgressUseCase
import save.SaveBookingUseCase
import store.BookingStore

/** The view models of the booking screens, created from the app's services; null for any other class. */
fun AppComponent.createBookingViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    // Returns a new model on each call; any other class falls through to null so that create tries
    // the next factory.
    BookingViewModel::class.java -> bookingViewModel()
    else -> null
}

/** The booking screen's view model; its refresh shows the account's newest coupon as a promo banner that opens the coupons. */
private fun AppComponent.bookingViewModel(): BookingViewModel {
    // Lateinit lets the refresh lambda capture the model before the constructor returns; were
    // refresh run during construction, reading it would throw
    // UninitializedPropertyAccessException.
    lateinit var model: BookingViewModel
    model = BookingViewModel(
        application,
        navigator = object : Navigator {},
        retryCall = {},
        configDynamicRepository = object : IConfigDynamicRepository {},
        availabilityRepository = AvailabilityRepository(bookingServer),
        getBookingInProgressUseCase = GetBookingInProgressUseCase(bookingServer),
        bookingStore = BookingStore(bookingServer),
        saveBookingUseCase = SaveBookingUseCase(bookingServer),
        resetPickupUseCase = ResetPickupUseCase(bookingServer),
        getCurrentLocationUseCase = GetCurrentLocationUseCase(LocationRepository(application)),
        getAddressForCoordinatesUseCase = GetAddressForCoordinatesUseCase(addressServer),
        paymentRepository = object : PaymentRepository {},
        getEtaUseCase = GetEtaUseCase(bookingServer),
        refreshAction = {
            // Brought back for the ride under way (from the history): the screen follows that ride.
            if (model.hasNewIntent) {
                // The flag is cleared before the event goes out, so a later refresh does not send
                // ElnoViaReady a second time.
                model.hasNewIntent = false
                // The coordinator is built here if nothing has used it yet.
                placeBookingCoordinator.handleNavigationEvent(BookingEvent.ElnoViaReady)
            }
            offerServer.coupons().lastOrNull()?.let { coupon ->
                val text = application.getString(R.string.booking_screen_banner_coupon, coupon.code, coupon.percent)
                // Only the last coupon is shown, so with no coupons nothing is posted; postValue
                // lets refresh post from any thread.
                model.bannerEvent.postValue(Event(PromoBanner(text, ContextCompat.getDrawable(application, R.drawable.ic_promo_code)) {
                    // A tap opens the coupons screen by class name from the current top activity,
                    // and does nothing if there is none.
                    activityProvider.getActivity()?.let { it.startActivity(Intent().setClassName(it, MenuNavigator.COUPONS)) }
                }))
            }
        },
        analyticsTracker = eventLogger
    )
    // Returned after assignment, so the lambda's later reads of the model see this instance.
    return model
}
