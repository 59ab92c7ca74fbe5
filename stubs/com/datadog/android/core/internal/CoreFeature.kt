// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): what the SDK was set up with.
package com.datadog.android.core.internal

import android.content.Context
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object CoreFeature {
    var clientToken = ""
    var envName = ""
    var variant = ""
    var serviceName = ""
    var packageVersion = ""
    var trackingConsent: TrackingConsent? = null

    fun initialize(context: Context, credentials: Credentials, consent: TrackingConsent) {
        clientToken = credentials.clientToken
        envName = credentials.envName
        variant = credentials.variant
        serviceName = credentials.serviceName ?: context.packageName
        packageVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        trackingConsent = consent
    }
}
