package com.belronex.passengerapp.di

import androidx.lifecycle.ViewModel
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
import progress.GetBookingInProgressUseCase
import save.SaveBookingUseCase
import store.BookingStore

/** The view models of the booking screens, created from the app's services; null for any other class. */
fun AppComponent.createBookingViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    BookingViewModel::class.java -> BookingViewModel(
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
        refreshAction = {},
        analyticsTracker = eventLogger
    )
    else -> null
}
