package uiutils

import androidx.lifecycle.Observer

/** Observes without acting, to keep a LiveData (and what it is built from) active. */
class EmptyObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}
