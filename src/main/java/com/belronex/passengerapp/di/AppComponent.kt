package com.belronex.passengerapp.di

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.ViewModel
import datasource.AccountSource
import javax.inject.Provider
import login.LoginViewModel
import server.PassengerServer
import session.SessionCheck
import usecases.LoginUseCase

/** Creates the app's services once and its view models on request, joined to those services. */
class AppComponent(val application: Application) {

    val server = PassengerServer()

    val eventLogger = EventLogger()

    fun <T : ViewModel> viewModelProvider(viewModelClass: Class<T>): Provider<T> =
        Provider { viewModelClass.cast(create(viewModelClass)) }

    fun create(viewModelClass: Class<*>): ViewModel = when (viewModelClass) {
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
            ?: throw IllegalArgumentException("No view model of class ${viewModelClass.name}")
    }
}
