package departments

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talmetra.SelectableItem
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import server.OfferServer

/**
 * The account's departments, loaded a page at a time; tapping one makes it the booking's
 * department and closes the sheet ([onFinished]).
 */
class DepartmentListViewModel(
    application: Application,
    private val offerServer: OfferServer,
    private val analytics: EventLogger,
    private val onFinished: () -> Unit
) : BaseViewModel(application) {

    val departments = MutableLiveData<List<SelectableItem>>(emptyList())

    var loadJob: Job? = null

    var isLastPageLoaded = false

    private val loaded = mutableListOf<OfferServer.Department>()

    /** The rows the list shows, each picking its department when tapped. */
    fun onDepartmentSelected(): List<SelectableItem> = departments.value.orEmpty()

    /** Loads the page after the last one loaded. */
    fun loadDepartments() {
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val page = offerServer.departments(loaded.size / PAGE_SIZE + 1, PAGE_SIZE)
            loaded += page.items
            isLastPageLoaded = page.isLast
            publish()
        }
    }

    private fun publish() {
        val selectedId = offerServer.currentChoices().departmentId
        departments.postValue(loaded.map { SelectableItem(it.id, it.name, it.id == selectedId, ::select) })
    }

    private fun select(item: SelectableItem) {
        offerServer.currentChoices().departmentId = item.id
        publish()
        onFinished()
    }

    override fun refresh() {
        analytics.log(DepartmentListScreenEvent)
    }

    fun onCancelled() {
        analytics.log(DepartmentListCancelledEvent)
    }

    object DepartmentListScreenEvent

    object DepartmentListCancelledEvent

    companion object {
        const val PAGE_SIZE = 10
    }
}
