package app.booking

import base.trackEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsEvent

/** The coroutine a tap on the pickup marker runs: the tap is tracked. */
class PickupMarkerClickBlock(
    private val viewModel: BookingViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackEvent(viewModel.analyticsTracker, AnalyticsEvent.PICKUP_MARKER_TAPPED)
    }
}

/** The coroutine a tap on the destination marker runs: the tap is tracked. */
class DestinationMarkerClickBlock(
    private val viewModel: BookingViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackEvent(viewModel.analyticsTracker, AnalyticsEvent.DESTINATION_MARKER_TAPPED)
    }
}
