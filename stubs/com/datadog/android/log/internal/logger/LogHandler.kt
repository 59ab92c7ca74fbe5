// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): where a logger's entries go.
package com.datadog.android.log.internal.logger

import android.util.Log
import com.datadog.android.core.internal.persistence.DataWriter
import com.datadog.android.core.internal.sampling.RateBasedSampler
import com.datadog.android.log.internal.domain.LogGenerator

interface LogHandler {
    fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>)
}

/** Drops every entry: the logger of an SDK that was not set up. */
class NoOpLogHandler : LogHandler {
    override fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
}

/** Writes the sampled entries to the logs feature's writer. */
class DatadogLogHandler(
    private val logGenerator: LogGenerator,
    private val writer: DataWriter,
    private val bundleWithTraces: Boolean,
    private val bundleWithRum: Boolean,
    private val sampler: RateBasedSampler
) : LogHandler {
    override fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (sampler.sample()) writer.write(logGenerator.generateLog(level, message, throwable, attributes))
    }
}

/** Prints the entries to the device log under [serviceName]. */
class LogcatLogHandler(private val serviceName: String) : LogHandler {
    override fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        Log.println(level, serviceName, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }
}
