package results

/** The outcome of an action that gives no data: done, or the error that stopped it. */
sealed class ActionResult {
    object Success : ActionResult()

    data class Error(val error: Throwable) : ActionResult()
}
