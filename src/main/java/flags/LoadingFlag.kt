/*
 * Gives the value of a loading flag of type T.
 */
package flags

fun interface LoadingFlag<T> {
    fun get(): T
}
