/*
 * Supplies the current value of a feature flag of type T.
 */
package features

fun interface FeatureFlag<T> {
    fun get(): T
}
