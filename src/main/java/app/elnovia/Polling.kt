package app.elnovia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** How often a ride screen fetches its booking while it shows. */
const val POLL_INTERVAL_MS = 2000L

/** Runs [onEach] now and then every [POLL_INTERVAL_MS], off the main thread, until the job is cancelled. */
fun ViewModel.poll(onEach: suspend () -> Unit): Job = viewModelScope.launch(Dispatchers.IO) {
    while (isActive) {
        onEach()
        delay(POLL_INTERVAL_MS)
    }
}
