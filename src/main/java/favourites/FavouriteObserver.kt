package favourites

import androidx.lifecycle.Observer
import event.Event

/**
 * Hands each event's content once to [callback]. [kind] tells what is observed: 0 the list's
 * events, 1 a favourite picked, 2 a recent to save as a favourite, 3 a recent picked, 4 a favourite to
 * add; each is passed on the same way.
 */
class FavouriteObserver<T>(private val callback: (T) -> Unit, private val kind: Int) : Observer<Event<T>?> {
    override fun onChanged(value: Event<T>?) {
        value?.getContentIfNotHandled()?.let(callback)
    }
}
