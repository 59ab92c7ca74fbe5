package com.belronex.passengerapp.di

import androidx.lifecycle.ViewModel

/** The view models of the offer screens, created from the app's services; null for any other class. */
fun AppComponent.createOfferViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    else -> null
}
