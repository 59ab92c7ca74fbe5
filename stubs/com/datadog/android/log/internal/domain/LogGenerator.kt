// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): turns a log call into an entry.
package com.datadog.android.log.internal.domain

data class LogEvent(
    val level: Int,
    val message: String,
    val throwable: Throwable?,
    val attributes: Map<String, Any?>,
    val clientToken: String,
    val envName: String,
    val loggerName: String?,
    val serviceName: String,
    val variant: String,
    val appVersion: String
)

class LogGenerator(
    private val clientToken: String,
    private val envName: String,
    private val loggerName: String?,
    private val serviceName: String,
    private val variant: String,
    private val appVersion: String
) {
    fun generateLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) =
        LogEvent(level, message, throwable, attributes, clientToken, envName, loggerName, serviceName, variant, appVersion)
}
