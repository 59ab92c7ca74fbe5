package app.flags

/** A feature flag: [get] reads it; [first] waits for its first value. */
fun interface FlagSource<T> {
    fun get(): T

    suspend fun first(): T = get()
}
