package hl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Sets a screen's state from the main thread: [state] of [viewModel] takes [value]. */
object UseCaseRunner {
    fun <T> run(@Suppress("UNUSED_PARAMETER") viewModel: ViewModel, state: MutableLiveData<T>, value: T) {
        state.value = value
    }
}
