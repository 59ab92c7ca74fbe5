package result

/** The outcome of an action that gives nothing back: done, or the error that stopped it. */
sealed class CompletableResult {
    object Success : CompletableResult()
    data class Failure(val error: Throwable) : CompletableResult()
}
