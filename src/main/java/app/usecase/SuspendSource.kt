package app.usecase

import results.DataResult

/** A value loaded on request, such as a feature switch or the booking being built. */
fun interface SuspendSource<T> {
    suspend fun load(): DataResult<T>
}
