package utils

import model.Booking
import android.content.Context
import android.widget.Toast
import app.di.DoneMessage

/** Helpers the booking and favourite screens share. */
object BookingUtils {

    /** Shows the message briefly over the screen. */
    @JvmStatic
    fun showMessage(context: Context, message: DoneMessage) {
        Toast.makeText(context, message.textRes, Toast.LENGTH_SHORT).show()
    }

    /** Whether the booking's ride is under way: a driver is on it (heading to the pickup, there, or driving). */
    @JvmStatic
    fun isRideInProgress(booking: Booking): Boolean = booking.status?.showDriver == true
}
