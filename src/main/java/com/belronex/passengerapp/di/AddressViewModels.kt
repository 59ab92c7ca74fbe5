/*
 * Builds the address view models from AppComponent's servers and sends their navigation to the
 * booking screen through navigateBooking. navigateBooking posts to the main thread and acts only
 * when the booking nav host is found. The pickup sheet is assembled from a PickupViewModel and an
 * AddressViewModel whose callbacks point back at the sheet, so the sheet is declared first and
 * assigned last.
 */
package com.belronex.passengerapp.di

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.address.AddressViewModel
import app.format.DateFormatter
import app.pickup.PickupViewModel
import app.usecase.SuspendSource
import booking.BookingRepository
import bookingresult.BookingResult
import bookingupdate.BookingUpdater
import com.belronex.booking.domain.FavouritesUseCase
import com.belronex.booking.domain.RecentsUseCase
import com.belronex.booking.presentation.favourites.components.UserAddressesComponentViewModel
import com.belronex.core.presentation.AddressFieldType
import com.limolabs.hamiltoncab.booking.R
import delivery.address.search.DestinationSearchViewModel
import delivery.address.search.PickupSearchViewModel
import event.Event
import geocoding.GeocodeUseCase
import location.GetCurrentLocationUseCase
import location.LocationRepository
import navigation.Navigator
import pickup.PickupAddressViewModel
import results.DataResult
import search.SearchAddressUseCase
import selection.SelectAddressUseCase
import sheet.SheetState

/** The view models of the address screens, created from the app's services; null for any other class. */
fun AppComponent.createAddressViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    PickupAddressViewModel::class.java -> pickupAddressViewModel()
    // Used on its own here, both finishing and dismissing go back one step in the booking
    // navigation.
    AddressViewModel::class.java -> addressViewModel(
        onFinished = { navigateBooking { it.navigateUp() } },
        onDismiss = { navigateBooking { it.navigateUp() } }
    )
    // Each selection is logged through eventLogger. Favourites, recents and geocoding all read
    // addressServer.
    UserAddressesComponentViewModel::class.java -> UserAddressesComponentViewModel(
        application,
        FavouritesUseCase(addressServer),
        RecentsUseCase(addressServer),
        GeocodeUseCase(addressServer),
        onAddressSelected = eventLogger::log
    )
    // Searches through addressServer but writes the chosen address to deliveryServer as the
    // delivery's pickup. Dismissing only closes the keyboard.
    PickupSearchViewModel::class.java -> PickupSearchViewModel(
        application,
        SearchAddressUseCase(addressServer),
        GeocodeUseCase(addressServer),
        SelectAddressUseCase(deliveryServer, AddressFieldType.DELIVERY_PICKUP),
        finishCallback = { navigateBooking { it.navigateUp() } },
        eventLogger = eventLogger,
        dismissCallback = { hideKeyboard() }
    )
    // Same as the pickup search except that the address is written as DELIVERY_DESTINATION.
    DestinationSearchViewModel::class.java -> DestinationSearchViewModel(
        application,
        SearchAddressUseCase(addressServer),
        GeocodeUseCase(addressServer),
        SelectAddressUseCase(deliveryServer, AddressFieldType.DELIVERY_DESTINATION),
        finishCallback = { navigateBooking { it.navigateUp() } },
        eventLogger = eventLogger,
        dismissCallback = { hideKeyboard() }
    )
    else -> null
}

/**
 * Shared by the standalone address screen and the pickup sheet, which differ only in these two
 * callbacks.
 */
private fun AppComponent.addressViewModel(onFinished: () -> Unit, onDismiss: suspend () -> Unit) = AddressViewModel(
    application,
    SearchAddressUseCase(addressServer),
    FavouritesUseCase(addressServer),
    BookingRepository(bookingServer),
    BookingUpdater(bookingServer, addressServer),
    onFinished,
    onDismiss,
    eventLogger
)

/**
 * The pickup sheet: its pickup part moves the booking flow on through its navigation events
 * (pairing, back) and the booking flow's coordinator (offer, delivery); a route completed by the search goes on to the offer.
 */
private fun AppComponent.pickupAddressViewModel(): PickupAddressViewModel {
    // The callbacks below read this variable when they are invoked, because the sheet can only be
    // built after both of its parts. A callback invoked before the assignment near the end would
    // throw.
    lateinit var sheet: PickupAddressViewModel
    // postValue allows calls from any thread, and each destination is wrapped in an Event so it is
    // handled once.
    fun navigate(destination: Int) = sheet.pickupViewModel.navigationLiveData.postValue(Event(destination))
    val bookingRepository = BookingRepository(bookingServer)
    // The three flags are asked of the servers through serverAnswer. Choosing another field points
    // the sheet's address part at that field and expands the sheet.
    val pickup = PickupViewModel(
        application,
        repository = BookingUpdater(bookingServer, addressServer),
        locationUseCase = GetCurrentLocationUseCase(LocationRepository(application)),
        router = object : Navigator {},
        tracker = eventLogger,
        deliveryEnabled = serverAnswer { deliveryServer.types().isNotEmpty() },
        pairingEnabled = serverAnswer { bookingServer.drivers.isNotEmpty() },
        shouldShowPairingPrompt = serverAnswer { pairingServer.currentPairing() != null },
        pickupFlow = SuspendSource {
            // A loaded booking becomes ResourceSuccess with its details; a failure becomes
            // ResourceError with its error.
            when (val result = bookingRepository.load()) {
                is BookingResult.Success -> DataResult.ResourceSuccess(result.details)
                is BookingResult.Failure -> DataResult.ResourceError(result.error)
            }
        },
        dateFormat = DateFormatter(application, 1),
        onBackClicked = { navigate(PickupViewModel.NAVIGATE_UP) },
        onAddressFieldChanged = { field ->
            sheet.addressViewModel.setActiveField(field)
            sheet.updateSheetState(SheetState.EXPANDED)
        },
        onDismissRequested = { navigate(PickupViewModel.NAVIGATE_UP) },
        onPickupConfirmed = placeBookingCoordinator::showVehicleSelection,
        onRetry = { sheet.refresh() },
        onPairClicked = { navigate(R.id.nav_graph_pairing_action_pairing_info_selection) },
        onDeliveryClicked = placeBookingCoordinator::goToDelivery,
        onNavigateBack = { navigate(PickupViewModel.NAVIGATE_UP) },
        eventLogger = eventLogger
    )
    // Inside the sheet, a finished route goes on to vehicle selection, and a dismiss collapses the
    // sheet instead of leaving it.
    val address = addressViewModel(
        onFinished = placeBookingCoordinator::showVehicleSelection,
        onDismiss = { sheet.updateSheetState(SheetState.COLLAPSED) }
    )
    sheet = PickupAddressViewModel(application, pickup, address)
    return sheet
}

/** A yes/no the server answers now; an answer it cannot give (not signed in) is an error. */
private fun serverAnswer(answer: () -> Boolean) = SuspendSource {
    // A true or false answer becomes ResourceSuccess. Anything the answer throws becomes
    // ResourceError carrying that exception.
    runCatching(answer).fold({ DataResult.ResourceSuccess(it) }, { DataResult.ResourceError(it) })
}

/** Runs [action] on the main thread with the booking screen's navigation, if that screen is on top. */
internal fun AppComponent.navigateBooking(action: (NavController) -> Unit) {
    // Posted, so it can be called from any thread; action runs after this function returns.
    Handler(Looper.getMainLooper()).post {
        // Gives null when there is no activity or when the fragment at that id is not a
        // NavHostFragment; action is then dropped without notice.
        val host = activityProvider.getActivity()?.supportFragmentManager
            ?.findFragmentById(R.id.activity_booking_nav_host) as? NavHostFragment
        host?.navController?.let(action)
    }
}

/** Closes the keyboard of the activity on top. */
private fun AppComponent.hideKeyboard() {
    Handler(Looper.getMainLooper()).post {
        // Does nothing when there is no activity or no focused view.
        activityProvider.getActivity()?.currentFocus?.let(app.util.ViewUtils::hideKeyboard)
    }
}
