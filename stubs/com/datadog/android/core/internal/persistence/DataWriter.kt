// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): log entries kept in memory, sent nowhere.
package com.datadog.android.core.internal.persistence

import com.datadog.android.log.internal.domain.LogEvent

class DataWriter {
    val entries = mutableListOf<LogEvent>()

    fun write(element: LogEvent) {
        entries += element
    }
}

class PersistenceStrategy {
    private val writer = DataWriter()

    fun getWriter(): DataWriter = writer
}
