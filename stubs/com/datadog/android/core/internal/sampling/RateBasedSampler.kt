// Stand-in for the Datadog Android SDK (com.datadog.android, the remote logger; not served here): keeps a share of the entries.
package com.datadog.android.core.internal.sampling

import kotlin.random.Random

class RateBasedSampler(private val sampleRate: Float) {
    fun sample(): Boolean = Random.nextFloat() < sampleRate
}
