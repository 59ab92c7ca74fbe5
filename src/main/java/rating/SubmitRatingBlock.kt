package rating

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends the rating (stars and comment), run in the view model's scope. */
class SubmitRatingBlock(
    val viewModel: BookingRatingViewModel,
    val rating: Float,
    val comment: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitRating(rating, comment)
    }
}
