package delivery

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.DeliveryType
import base.BaseViewModel
import delivery.labels.getDeliveryTypeLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.DataResult
import server.DeliveryServer
import java.util.Locale

/** A delivery type with its label and price for the order's route; [selected] for the order's own. */
data class DeliveryTypeItem(val type: DeliveryType, val label: String, val price: String, val selected: Boolean)

/** The delivery types the server offers for the order; the one picked goes on the order and the sheet closes. */
class DeliveryTypeListViewModel(
    application: Application,
    private val deliveryServer: DeliveryServer,
    private val eventLogger: EventLogger,
    private val onClose: () -> Unit
) : BaseViewModel(application) {

    val deliveryTypes = MutableLiveData<DataResult<List<DeliveryTypeItem>>>()

    /** Back or a tap outside the sheet: nothing is picked. */
    val onCancelled: () -> Unit = { eventLogger.log(DeliveryTypeCancelled) }

    override fun load() = refresh()

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            deliveryTypes.postValue(try {
                val chosen = deliveryServer.order().type
                DataResult.ResourceSuccess(deliveryServer.types().map {
                    DeliveryTypeItem(
                        DeliveryType.valueOf(it.name),
                        getDeliveryTypeLabel(getApplication(), DeliveryType.valueOf(it.name)),
                        String.format(Locale.US, "%.2f", it.price),
                        it.name == chosen
                    )
                })
            } catch (e: IllegalStateException) {
                DataResult.ResourceError(e)
            })
        }
    }

    fun onDeliveryTypeSelected(type: DeliveryType) {
        deliveryServer.order().type = type.name
        onClose()
    }

    /** Analytics: the delivery type sheet was left without a pick. */
    object DeliveryTypeCancelled
}
