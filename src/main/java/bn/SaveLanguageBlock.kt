package bn

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that saves the chosen language (the toolbar's OK). */
class SaveLanguageBlock(
    private val viewModel: UserCommunicationLanguageViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.save()
}
