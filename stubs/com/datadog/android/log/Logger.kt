// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): a logger, its attributes added to each entry.
package com.datadog.android.log

import android.util.Log
import com.datadog.android.log.internal.logger.LogHandler

class Logger(val handler: LogHandler) {
    val attributes = mutableMapOf<String, Any?>()

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handler.handleLog(Log.ERROR, message, throwable, this.attributes + attributes)
    }
}
