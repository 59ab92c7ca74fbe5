package dn

import app.model.UserProfile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that saves the names (the toolbar's OK). */
class EditNamesSaveBlock(
    private val viewModel: EditNamesViewModel,
    private val user: UserProfile.User,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.save(user)
}
