package event

/**
 * A value handed once to whoever observes it, such as a navigation or an error: after
 * [getContentIfNotHandled] has given it out, it gives null.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
