/*
 * Builds one PassengerServer and wraps it in one server object per area (offers, payment,
 * addresses, bookings, pairing, delivery, tips, profile), all created with the component and
 * shared by every view model it makes. `create` handles LoginViewModel itself. For any other class
 * it asks each area's factory in turn, and the first one that does not return null wins. The
 * booking coordinator is lazy, so it is built on first use. `viewModelProvider` wraps `create` so
 * that each request yields a new view model.
 */
package com.belronex.passengerapp.di

import analytics.EventLogger
import addresses.AddressRepository
import address.AddressArgs
import android.app.Application
import app.navigation.PlaceBookingCoordinator
import app.navigation.PlaceBookingCoordinatorImpl
import app.pairing.navigation.PairingNavigator
import appinfo.AppInfo
import com.belronex.core.presentation.AddressFieldType
import config.ConfigProvider
import coordinator.BookingRepository
import coordinator.NavigationFlow
import payment.FlowStarter
import pickup.PickupFlow
import pickup.ResetPickupUseCase
import queue.ActionQueue
import routing.Router
import session.BookingSessionStore
import state.BookingStateStore
import support.CalendarListingMapper
import support.PhoneDialer
import androidx.lifecycle.ViewModel
import datasource.AccountSource
import entrypoints.BookingModuleDependencies
import javax.inject.Provider
import lifecycle.ActivityProvider
import login.LoginViewModel
import server.AddressServer
import server.BookingServer
import server.DeliveryServer
import server.OfferServer
import server.PairingServer
import server.PassengerServer
import server.PaymentServer
import server.ProfileServer
import server.TipServer
import session.SessionCheck
import usecases.LoginUseCase

/** Creates the app's services once and its view models on request, joined to those services. */
class AppComponent(val application: Application) : BookingModuleDependencies {

    /**
     * The shared base server that every area server below is built over, so they all work through
     * this one instance.
     */
    val server = PassengerServer()

    val offerServer = OfferServer(server)

    val paymentServer = PaymentServer(server)

    /** The activity on top, for the steps view models take between screens. */
    val activityProvider = ActivityProvider(application)

    val addressServer = AddressServer(server)

    val bookingServer = BookingServer(server)

    /**
     * Must stay below bookingServer and addressServer, since Kotlin runs property initializers in
     * declaration order and this one reads both.
     */
    val pairingServer = PairingServer(server, bookingServer, addressServer)

    val deliveryServer = DeliveryServer(server)

    val tipServer = TipServer(server)

    val profileServer = ProfileServer(server)

    /**
     * One logger, handed to nearly every view model and also used for several roles inside the
     * coordinator.
     */
    val eventLogger = EventLogger()

    /** Shows the placed booking's tip again on the ride's tip strip, once the ride's own tip screen closes. */
    var refreshTipStrip: () -> Unit = {}

    /** Moves the booking flow on between its screens, for the view models that hand it a step. */
    val placeBookingCoordinator: PlaceBookingCoordinator by lazy {
        // One navigator, shared by NavigationFlow, FlowStarter and PickupFlow, so those three
        // steps move through the same instance.
        val bookingScreen = PairingNavigator(activityProvider, eventLogger)
        // eventLogger fills three of these parameters; the argument order must match the
        // constructor's parameter order, since they are passed by position.
        PlaceBookingCoordinatorImpl(
            activityProvider, eventLogger, eventLogger, AddressArgs(AddressFieldType.PICKUP), Router(activityProvider),
            AddressRepository(bookingServer), BookingSessionStore(offerServer), BookingStateStore(deliveryServer), ActionQueue(),
            ResetPickupUseCase(bookingServer), BookingRepository(bookingServer), NavigationFlow(bookingScreen), FlowStarter(bookingScreen),
            ConfigProvider(deliveryServer), PickupFlow(bookingScreen), eventLogger, PhoneDialer(activityProvider), AppInfo(application),
            CalendarListingMapper(activityProvider)
        )
    }

    /**
     * Each get() calls create again, so the provider hands out a new view model every time; cast
     * throws ClassCastException if the instance is not a T.
     */
    fun <T : ViewModel> viewModelProvider(viewModelClass: Class<T>): Provider<T> =
        Provider { viewModelClass.cast(create(viewModelClass)) }

    /**
     * Factories are tried in the listed order, so a class matched by two of them goes to the
     * earlier one; a class no factory knows ends in IllegalArgumentException.
     */
    override fun create(viewModelClass: Class<*>): ViewModel = when (viewModelClass) {
        // The login screen's hooks are fixed: refresh does nothing, the loading flag is always
        // false, loading is always enabled, and the disabled flag is always false.
        LoginViewModel::class.java -> LoginViewModel(
            application,
            LoginUseCase(server),
            refreshAction = {},
            SessionCheck(server),
            loadingFlag = { false },
            isLoadingEnabled = { true },
            isDisabledFlag = { false },
            AccountSource(server),
            eventLogger
        )
        else -> createBookingViewModel(viewModelClass)
            ?: createMenuViewModel(viewModelClass)
            ?: createAddressViewModel(viewModelClass)
            ?: createOfferViewModel(viewModelClass)
            ?: createRideViewModel(viewModelClass)
            ?: createPairingDeliveryViewModel(viewModelClass)
            ?: createHistoryViewModel(viewModelClass)
            ?: createPaymentsViewModel(viewModelClass)
            ?: createConfirmationViewModel(viewModelClass)
            ?: createMiscViewModel(viewModelClass)
            ?: createSettingsFavViewModel(viewModelClass)
            ?: createProfileViewModel(viewModelClass)
            ?: throw IllegalArgumentException("No view model of class ${viewModelClass.name}")
    }
}
