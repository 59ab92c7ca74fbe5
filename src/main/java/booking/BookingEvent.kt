package booking

import auth.LoginParameters

/** The state of the account this device is set up with, as the server gives it. */
sealed class BookingEvent {
    /** Ready to sign in with these parameters. */
    data class Ready(val parameters: LoginParameters) : BookingEvent()

    /** The account may not sign in. */
    data object Blocked : BookingEvent()
}
