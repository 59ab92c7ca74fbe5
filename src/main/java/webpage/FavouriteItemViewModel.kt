package webpage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * The web page screen's view model: the toolbar title, whether the page is shown and whether it
 * is still loading.
 */
open class FavouriteItemViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    val titleLiveData = MutableLiveData<String>()

    @JvmField
    val cardVisibleLiveData = MutableLiveData<Boolean>()

    @JvmField
    val progressVisibleLiveData = MutableLiveData<Boolean>()
}
