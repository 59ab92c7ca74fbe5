package com.belronex.passengerapp.di

import androidx.lifecycle.ViewModel

/** The view models of the ride screens, created from the app's services; null for any other class. */
fun AppComponent.createRideViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    else -> null
}
