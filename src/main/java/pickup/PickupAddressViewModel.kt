package pickup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.address.AddressViewModel
import app.pickup.PickupViewModel
import base.BaseViewModel
import com.belronex.core.presentation.AddressFieldType
import event.Event
import sheet.SheetState

/**
 * The pickup sheet: collapsed it shows the pickup and the chips ([pickupViewModel]); expanded it
 * searches the pickup and the destination ([addressViewModel]).
 */
class PickupAddressViewModel(
    application: Application,
    val pickupViewModel: PickupViewModel,
    val addressViewModel: AddressViewModel
) : BaseViewModel(application) {

    var sheetState = SheetState.COLLAPSED
        private set

    /** Each change of [sheetState]. */
    val liveData = MutableLiveData<Event<SheetStateChange>>()

    /** The address search's field changes. */
    val eventLiveData get() = addressViewModel.eventLiveData

    /** A new sheet opens collapsed, as its view does. */
    override fun load() {
        sheetState = SheetState.COLLAPSED
        pickupViewModel.startObserving()
    }

    override fun refresh() {
        pickupViewModel.refresh()
        addressViewModel.refresh()
    }

    /** Expanding starts the search on the booking's route as it is now, in the active field. */
    fun updateSheetState(state: SheetState) {
        if (sheetState != state) {
            sheetState = state
            if (state == SheetState.EXPANDED) {
                addressViewModel.onFieldSelected(
                    if (addressViewModel.isDestinationField()) AddressFieldType.DESTINATION else AddressFieldType.PICKUP
                )
            }
            liveData.postValue(Event(SheetStateChange(state)))
        }
    }

    /** A saved address completed the route: the search is done, so the sheet collapses. */
    fun onAddressSelected() {
        updateSheetState(SheetState.COLLAPSED)
    }
}
