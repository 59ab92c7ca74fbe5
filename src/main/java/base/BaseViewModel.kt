package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dialog.ErrorDialog
import event.Event
import events.AppEvent
import navigation.Navigator

/** The screens' view model: [initialize] loads it once, [refresh] updates it on request. */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** A screen that moves on through [navigator] and repeats a failed [AppEvent] through [retryCall]. */
    constructor(
        application: Application,
        navigator: Navigator,
        retryCall: suspend (AppEvent) -> Unit
    ) : this(application) {
        this.navigator = navigator
        this.retryCall = retryCall
    }

    var navigator: Navigator? = null
        private set

    var retryCall: (suspend (AppEvent) -> Unit)? = null
        private set

    /** The error dialog to show; [resetErrorState] clears it. */
    val errorEvent = MutableLiveData<Event<ErrorDialog>?>()

    fun resetErrorState() {
        errorEvent.postValue(null)
    }

    /** Shows or hides the screen's loading indicator: each event names which. */
    val loadingEvents = MutableLiveData<Event<Any>>()

    /** Events any screen of the flow acts on, such as an error or a navigation action. */
    val sharedEvents = MutableLiveData<Event<Any>>()

    fun initialize() = load()

    open fun load() {}

    open fun refresh() {}

    /** Starts the screen once its view and observers are set up. */
    open fun start() {}

    /** The screen was left with its back or close button. */
    open fun onCancel() {}

    /** The visibility (View.VISIBLE or View.GONE) of the screen's loading indicator. */
    val loadingState = MutableLiveData<Int>()

    fun setLoadingVisibility(visibility: Int) = loadingState.postValue(visibility)

    /** Asks for the screen (a sheet or a dialog) to be closed. */
    open fun requestDismiss() {}

    /** Closes the screen the view model serves. */
    open fun dismiss() {}

    /** Starts following the data the screen shows, once its view model is set up. */
    open fun startObserving() {}

    /** Called once the screen's view is created and its listeners attached. */
    open fun onViewCreated() {}

    /** A command for the screen to carry out, such as showing a prompt. */
    val commandEvent = MutableLiveData<Event<Any>>()

    /** The screen's state as its layout shows it (for a search: 0 results, 1 unavailable, 2 searching, 3 nothing found). */
    val viewState = MutableLiveData(0)

    fun setViewState(state: Int) = viewState.postValue(state)
}
