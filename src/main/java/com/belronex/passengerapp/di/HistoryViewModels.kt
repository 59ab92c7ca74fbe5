/*
 * Builds the view models of the ride history screens over a HistoryServer created on
 * bookingServer. Each list tab gets a HistoryPageLoader. The loader asks the server for a numbered
 * page of PAGE_SIZE bookings and maps each one to BookingDetails through toHistoryBooking. That
 * mapping keeps the part of the id after its last '-' as the reference. It uses the pickup time,
 * or the placing time if there is none, as the summary instant. The history coordinator serves
 * only the rides and upcoming tabs.
 */
package com.belronex.passengerapp.di

import androidx.lifecycle.ViewModel
import app.format.AddressTextFormatter
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.format.PercentFormatter
import app.history.HistoryCoordinatorImpl
import app.historydetails.HistoryDetailsViewModel
import app.model.BookingDetails
import app.model.BookingStatus
import com.belronex.core.domain.model.address.DomainAddress
import fk.HistoryStatusFormatter
import format.DurationFormat
import geo.GeoPoint
import history.list.HistoryListBookingsViewModel
import history.list.HistoryListCancelledBookingsViewModel
import history.list.HistoryListUpcomingBookingsViewModel
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import resources.HistoryPageLoader
import ridestatus.RideStatusUseCase
import routing.Router
import server.BookingServer
import server.HistoryServer
import support.CalendarListingMapper
import support.PhoneDialer
import zf.ServerHistoryDetailsRepository

/** The view models of the ride history's screens, created from the app's services; null for any other class. */
fun AppComponent.createHistoryViewModel(viewModelClass: Class<*>): ViewModel? {
    // A new HistoryServer is made on every call, before the class is checked, so it is also built
    // when this function returns null.
    val history = HistoryServer(bookingServer)
    // Lazy, so only branches that use it build it; the bound references below read it as the view
    // model is created, not when a row is tapped.
    val coordinator by lazy {
        HistoryCoordinatorImpl(
            activityProvider, Router(activityProvider), RideStatusUseCase(bookingServer),
            PhoneDialer(activityProvider), CalendarListingMapper(activityProvider)
        )
    }
    // Turns a (page, size) loader into a tab; for page 2 of the rides tab the loader calls
    // history.rides(2, PAGE_SIZE) and maps each booking.
    fun tab(load: (Int, Int) -> List<BookingServer.Booking>) = HistoryPageLoader { page ->
        load(page, HistoryPageLoader.PAGE_SIZE).map { it.toHistoryBooking() }
    }
    // The rides and upcoming tabs get the same arguments and differ only in which server list they
    // page through.
    return when (viewModelClass) {
        // Past rides; rows lead to details, later details or following a ride through the
        // coordinator.
        HistoryListBookingsViewModel::class.java -> HistoryListBookingsViewModel(
            application, tab(history::rides), DateFormatter(application, 1), CurrencyFormatter(application), DurationFormat(),
            coordinator::showRideDetails, coordinator::showRideDetailsLater, coordinator::goToElnoVia, eventLogger
        )
        // Upcoming bookings, with the same coordinator steps as the rides tab.
        HistoryListUpcomingBookingsViewModel::class.java -> HistoryListUpcomingBookingsViewModel(
            application, tab(history::upcoming), DateFormatter(application, 1), CurrencyFormatter(application), DurationFormat(),
            coordinator::showRideDetails, coordinator::showRideDetailsLater, coordinator::goToElnoVia, eventLogger
        )
        // Cancelled bookings get no coordinator callbacks, so this tab never builds the
        // coordinator.
        HistoryListCancelledBookingsViewModel::class.java -> HistoryListCancelledBookingsViewModel(
            application, tab(history::cancelled), DateFormatter(application, 1), CurrencyFormatter(application), DurationFormat(),
            eventLogger
        )
        // The details repository reads from both the history server and bookingServer.
        HistoryDetailsViewModel::class.java -> HistoryDetailsViewModel(
            application, ServerHistoryDetailsRepository(history, bookingServer), CurrencyFormatter(application), eventLogger,
            AddressTextFormatter(), PercentFormatter(application), DateFormatter(application, 1), HistoryStatusFormatter(application)
        )
        else -> null
    }
}

/** A booking of the history as its lists show it: reference, when it was for (or placed), route and status. */
private fun BookingServer.Booking.toHistoryBooking(): BookingDetails = BookingDetails(
    id = id,
    reference = id?.substringAfterLast('-'),
    status = status?.let { status -> BookingStatus.values().find { it.name == status } },
    summary = (pickupTime ?: placedAt)?.let { OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) },
    pickupAddress = pickup?.let { DomainAddress(it.description, GeoPoint(it.latitude, it.longitude)) },
    destinationAddress = destination?.let { DomainAddress(it.description, GeoPoint(it.latitude, it.longitude)) }
)
