// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): the user's consent.
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED }
