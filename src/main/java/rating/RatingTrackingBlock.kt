package rating

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The submit tap's tracking, run in the view model's scope. */
class RatingTrackingBlock(val viewModel: BookingRatingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackRatingSubmitted()
    }
}
