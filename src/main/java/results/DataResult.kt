package results

/** The outcome of a load: its data, or the error that stopped it. */
sealed class DataResult<out T> {
    data class ResourceSuccess<out T>(val data: T) : DataResult<T>() {
        val value: T get() = data
    }

    data class ResourceError(val error: Throwable) : DataResult<Nothing>()
}
