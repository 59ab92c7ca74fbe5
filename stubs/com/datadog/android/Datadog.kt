// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): it keeps what it is set up with and sends nothing.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.core.internal.CoreFeature
import com.datadog.android.log.internal.LogsFeature
import com.datadog.android.privacy.TrackingConsent

object Datadog {

    /** Keeps the credentials and consent, and turns the logs feature on when [configuration] has logs enabled. */
    fun initialize(context: Context, credentials: Credentials, configuration: Configuration, trackingConsent: TrackingConsent) {
        CoreFeature.initialize(context, credentials, trackingConsent)
        LogsFeature.initialized.set(configuration.logsEnabled)
    }
}
