/*
 * Holds the screen state for one past trip as LiveData fields that loadHistoryDetails fills.
 * detailsLiveData gets the formatted details, coordinatesLiveData gets the pickup and drop-off
 * points, and the two visibility fields switch between progress and card. The loader uses the
 * injected repository and formatters, while refresh only logs an event.
 */
package app.historydetails

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.limolabs.hamiltoncab.R
import androidx.lifecycle.MutableLiveData
import fk.StatusFormatter
import app.format.AddressFormatter
import app.format.DateFormat
import app.format.PercentFormat
import app.format.PriceFormat
import base.BaseViewModel
import base.getString
import km.MapRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import event.Event
import qa.RefreshEvent
import sc.Discount
import sc.DiscountType
import analytics.EventLogger
import zf.HistoryDetailsRepository

internal class HistoryDetailsViewModel(
    application: Application,
    val repository: HistoryDetailsRepository,
    val amountFormatter: PriceFormat,
    val eventLogger: EventLogger,
    val addressFormatter: AddressFormatter,
    val percentFormatter: PercentFormat,
    val dateFormatter: DateFormat,
    val statusFormatter: StatusFormatter
) :
    BaseViewModel(application) {

    val coordinatesLiveData: MutableLiveData<Event<MapRoute>> = MutableLiveData()
    @JvmField internal val detailsLiveData: MutableLiveData<HistoryDetailsState> = MutableLiveData()
    @JvmField val cardVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts true so progress shows before any result arrives; setLoadingState turns it off for
     * both outcomes.
     */
    @JvmField val progressVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    /** 0: the details are in (the card shows); 1: they could not be loaded (neither card nor progress shows). */
    fun setLoadingState(state: Int) {
        cardVisibleLiveData.postValue(state == 0)
        progressVisibleLiveData.postValue(false)
    }

    override fun refresh() {
        // The log call runs on the IO dispatcher in viewModelScope, so it is cancelled along with
        // the view model.
        viewModelScope.launch(Dispatchers.IO) { eventLogger.log(RefreshEvent.REFRESH) }
    }

    fun discountTitle(discount: Discount): String {
        // Only percent discounts get text, the formatted percent placed in the title format; any
        // other type yields an empty string, which callers still insert into their own title
        // format.
        return when (discount.type) {
            DiscountType.PERCENT -> getString(
                R.string.booking_history_title_percentage_format,
                percentFormatter.format(discount.percent?.toInt())
            )
            else -> ""
        }
    }
}
