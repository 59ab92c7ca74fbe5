package app.model

import android.view.View

/** A screen of the booking sheet whose [bookingView] the sheet is laid out around once it is drawn. */
interface BookingListener {
    val bookingView: View
}
