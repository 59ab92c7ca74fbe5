// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): the logs feature.
package com.datadog.android.log.internal

import com.datadog.android.core.internal.persistence.PersistenceStrategy
import java.util.concurrent.atomic.AtomicBoolean

object LogsFeature {
    val initialized = AtomicBoolean(false)
    val persistenceStrategy = PersistenceStrategy()
}
