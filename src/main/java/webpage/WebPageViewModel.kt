package webpage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import event.Event
import web.WebPageData

/**
 * The web page screen's view model: the toolbar title, whether the page is shown and whether it
 * is still loading. [load] hands the screen the page of [getUrl]; leaving it runs [onClose].
 */
abstract class WebPageViewModel(application: Application, private val onClose: () -> Unit) : BaseViewModel(application) {

    @JvmField
    val titleLiveData = MutableLiveData<String>()

    @JvmField
    val cardVisibleLiveData = MutableLiveData<Boolean>()

    @JvmField
    val progressVisibleLiveData = MutableLiveData<Boolean>()

    /** The page for the web view to load. */
    val navigation = MutableLiveData<Event<WebPageData>>()

    abstract val title: String

    abstract fun getUrl(): String

    override fun load() {
        titleLiveData.postValue(title)
        setProgress(1)
        navigation.postValue(Event(WebPageData(getUrl())))
    }

    /** 1 while the page loads (progress shown, page hidden), 0 once it has loaded. */
    fun setProgress(state: Int) {
        progressVisibleLiveData.postValue(state != 0)
        cardVisibleLiveData.postValue(state == 0)
    }

    fun navigateBack() = onClose()
}
