// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): the app's credentials.
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?,
    val serviceName: String? = null
)
