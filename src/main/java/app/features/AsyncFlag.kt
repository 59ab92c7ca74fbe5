package app.features

import results.DataResult

/** A feature flag that is looked up, and may fail to be. */
fun interface AsyncFlag<T> {
    suspend fun get(): DataResult<T>
}
