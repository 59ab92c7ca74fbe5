/*
 * Builds the view models of the two payment-method screens for a requested class and returns null
 * for any class it does not match. Each view model gets new repositories and navigators. Only the
 * component's servers, activity provider and event logger are shared with other view models.
 */
package com.belronex.passengerapp.di

import addressdata.AddressRepository
import androidx.lifecycle.ViewModel
import com.belronex.passengerapp.presentation.payments.presentation.addpaymentmethod.AddCardViewModel
import com.belronex.passengerapp.presentation.payments.presentation.paymentmethods.PaymentMethodsViewModel
import country.CountryRepository
import paymentdata.PaymentMethodRepository
import paymentmethods.PaymentMethodsNavigatorImpl

/** The view models of the payment methods screens, created from the app's services; null for any other class. */
fun AppComponent.createPaymentsViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    PaymentMethodsViewModel::class.java ->
        PaymentMethodsViewModel(application, PaymentMethodRepository(paymentServer), PaymentMethodsNavigatorImpl(activityProvider))
    AddCardViewModel::class.java -> {
        // Both callbacks capture this one navigator, so submitting the form and cancelling it both
        // navigate back through the same instance.
        val navigator = PaymentMethodsNavigatorImpl(activityProvider)
        AddCardViewModel(
            application,
            PaymentMethodRepository(paymentServer),
            AddressRepository(pairingServer),
            CountryRepository(),
            eventLogger,
            onSubmitted = { navigator.navigateBack() },
            onCancelled = { navigator.navigateBack() },
        )
    }
    else -> null
}
