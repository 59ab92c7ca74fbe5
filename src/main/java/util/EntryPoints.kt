package util

import android.content.Context
import com.belronex.passengerapp.PassengerAppApplication

/** The app's component seen as the entry point [entryPoint] (one of the interfaces it implements). */
fun getEntryPoint(context: Context, entryPoint: Class<*>): Any =
    entryPoint.cast((context.applicationContext as PassengerAppApplication).appComponent)!!
