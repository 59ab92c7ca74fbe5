package app.util

object ViewUtils {
    /** Runs [block] with both values when neither is null; otherwise gives null. */
    @JvmStatic
    fun <A, B, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null
}
