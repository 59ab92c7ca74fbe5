package app.domain

import android.app.Application

/** The app's settings, as the offer sheet is handed them. */
class Settings(val application: Application)
