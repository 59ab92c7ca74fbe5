package bn

/** The language's save is over, done or failed ([cause]). */
class SaveCompletionHandler(private val viewModel: UserCommunicationLanguageViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = viewModel.onSaveFinished(cause)
}
