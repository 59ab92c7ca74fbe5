package com.belronex.passengerapp.di

import androidx.lifecycle.ViewModel
import app.format.DateFormatter
import booking.confirmation.PreBookingConfirmationViewModel
import bookings.BookingRepository
import errors.AppException
import results.ActionResult
import storage.ConfirmationRepository

/** The view models of the booking confirmation screens, created from the app's services; null for any other class. */
fun AppComponent.createConfirmationViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    PreBookingConfirmationViewModel::class.java -> PreBookingConfirmationViewModel(
        application,
        ConfirmationRepository(bookingServer),
        // Confirmed: the booking flow starts again from the pickup (the booking is upcoming).
        placeBookingCoordinator::onBookingConfirmed,
        placeBookingCoordinator::mapBookingRequest,
        {
            if (bookingServer.bookingInProgress() != null) ActionResult.Success
            else ActionResult.Error(AppException("No booking to confirm"))
        },
        // Cancelled: back to the pickup, the booking being built dropped.
        placeBookingCoordinator::navigateBackToPickup,
        DateFormatter(application, 0),
        BookingRepository(bookingServer),
        eventLogger
    )
    else -> null
}
