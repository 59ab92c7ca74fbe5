// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): the SDK's messages to the developer.
package com.datadog.android.core.internal.utils

import com.datadog.android.log.Logger
import com.datadog.android.log.internal.logger.LogcatLogHandler

val devLogger = Logger(LogcatLogHandler("Datadog"))
