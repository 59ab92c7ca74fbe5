/*
 * Builds a Datadog Logger on demand; the object is itself a function type. Each invoke reads the
 * current client token, environment, service name, variant and package version from CoreFeature.
 * If the logs feature is not initialized yet, the Logger writes through NoOpLogHandler. Because
 * the handler is chosen when the Logger is built, that Logger stays silent even after Datadog is
 * initialized later. Calls made after initialization get a DatadogLogHandler backed by the
 * feature's persistence writer.
 */
package app.datadog

import com.datadog.android.core.internal.CoreFeature
import com.datadog.android.core.internal.sampling.RateBasedSampler
import com.datadog.android.core.internal.utils.devLogger
import com.datadog.android.log.Logger
import com.datadog.android.log.internal.LogsFeature
import com.datadog.android.log.internal.domain.LogGenerator
import com.datadog.android.log.internal.logger.DatadogLogHandler
import com.datadog.android.log.internal.logger.LogHandler
import com.datadog.android.log.internal.logger.NoOpLogHandler

internal object SdkConfigProvider : () -> Logger {

  override fun invoke(): Logger {
    val clientToken = CoreFeature.clientToken
    val environment = CoreFeature.envName
    val core = LogsFeature

    // When core.initialized reads false, the initialization message goes to devLogger and NoOpLogHandler becomes
    // the writer instead of a DatadogLogHandler.
    val writer: LogHandler = if (!core.initialized.get()) {
      devLogger.e(
        "Datadog has not been initialized.\nPlease add the following code in your application's onCreate() method:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);",
        null
      )
      NoOpLogHandler()
    } else {
      // A sample rate of 1.0f keeps every log rather than a fraction of them.
      DatadogLogHandler(
        LogGenerator(clientToken, environment, null, CoreFeature.serviceName, CoreFeature.variant, CoreFeature.packageVersion),
        core.persistenceStrategy.getWriter(),
        false,
        false,
        RateBasedSampler(1.0f)
      )
    }

    val sdkConfiguration = Logger(writer)

    // Set on each Logger this returns, so every log it sends carries the attribute.
    sdkConfiguration.attributes["human-readable-id"] = "demotaxi"
    return sdkConfiguration
  }
}
