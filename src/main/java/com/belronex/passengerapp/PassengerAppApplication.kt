/*
 * Sets up the Datadog SDK when the process starts, then builds the AppComponent that the rest of
 * the app reads from here.
 */
package com.belronex.passengerapp

import android.app.Application
import com.belronex.passengerapp.di.AppComponent
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import com.limolabs.hamiltoncab.R

class PassengerAppApplication : Application() {

    /**
     * Lateinit and set only in onCreate, so reading it before onCreate throws.
     */
    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        // The remote logger (app.datadog.Logger) sends through the SDK set up here.
        val credentials = Credentials(getString(R.string.datadog_client_token), getString(R.string.datadog_environment), "", null)
        // Consent is passed as granted, so the SDK may send data from the start.
        Datadog.initialize(this, credentials, Configuration.Builder(true, false, false, false).build(), TrackingConsent.GRANTED)
        appComponent = AppComponent(this)
    }
}
