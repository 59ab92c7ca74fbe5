package messaging

import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.di.inject
import com.google.firebase.messaging.FirebaseMessagingService

/** A push-message service whose fields the app's component fills when Android creates it, before the first callback. */
abstract class BaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        (application as PassengerAppApplication).appComponent.inject(this)
    }
}
