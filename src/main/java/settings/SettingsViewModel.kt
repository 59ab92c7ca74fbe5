package settings

import analytics.EventLogger
import android.app.Application
import base.BaseViewModel

/** The settings screen's host: it records that the screen was opened. */
class SettingsViewModel(application: Application, private val eventLogger: EventLogger) : BaseViewModel(application) {

    override fun start() {
        eventLogger.log(SETTINGS_SCREEN)
    }

    companion object {
        const val SETTINGS_SCREEN = "SETTINGS_SCREEN"
    }
}
