package queue

import java.util.concurrent.ConcurrentLinkedQueue

/** Results waiting for the booking screen to handle them, oldest first. */
class ActionQueue<T> {
    private val pending = ConcurrentLinkedQueue<T>()

    fun clear() = pending.clear()
}
