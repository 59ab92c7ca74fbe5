package appinfo

import android.app.Application
import android.content.pm.ApplicationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/** The installed app: its package [info], and the time a screen change animates ([animationDelay], from now). */
class AppInfo(private val application: Application) {

    val info: ApplicationInfo get() = application.applicationInfo

    val animationDelay: Deferred<Unit>
        get() = CoroutineScope(Dispatchers.Default).async {
            delay(application.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        }
}
