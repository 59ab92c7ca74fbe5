package app.datadog

/** The app's remote logger: entries go to the logger that [SdkConfigProvider] builds at the first one. */
object Logger {

    private val remoteLogger by lazy(SdkConfigProvider)

    fun error(tag: String, message: String, t: Throwable) {
        remoteLogger.e(message, t, mapOf("tag" to tag))
    }
}
