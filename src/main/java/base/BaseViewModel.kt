package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import event.Event

/** The screens' view model: [initialize] loads it once, [refresh] updates it on request. */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** Events any screen of the flow acts on, such as an error or a navigation action. */
    val sharedEvents = MutableLiveData<Event<Any>>()

    fun initialize() = load()

    open fun load() {}

    open fun refresh() {}
}
