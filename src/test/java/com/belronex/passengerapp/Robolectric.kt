package com.belronex.passengerapp

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's server stand-in, fresh for each test. */
fun server() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).appComponent.server

/** Runs the main thread's queue until [done], giving the view models' background work time to post. */
fun settleUntil(done: () -> Boolean = { false }) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}
