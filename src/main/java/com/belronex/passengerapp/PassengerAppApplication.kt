package com.belronex.passengerapp

import android.app.Application
import com.belronex.passengerapp.di.AppComponent

class PassengerAppApplication : Application() {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        appComponent = AppComponent(this)
    }
}
