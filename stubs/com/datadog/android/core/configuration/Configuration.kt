// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): which features are on.
package com.datadog.android.core.configuration

class Configuration private constructor(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean
) {
    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        fun build() = Configuration(logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled)
    }
}
