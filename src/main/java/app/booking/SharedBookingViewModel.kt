package app.booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import event.Event
import sheet.ChipState
import sheet.SheetState

/**
 * What the screens of the booking sheet share through the activity: the address field to edit, the
 * sheet state asked for, a message to show, the address chosen, and the chip row above the sheet.
 */
class SharedBookingViewModel(application: Application) : BaseViewModel(application) {

    val selectionLiveData = MutableLiveData<Event<AddressFieldType>>()

    val stateLiveData = MutableLiveData<SheetState>()

    /** A message (string resource) to show in a dialog. */
    val dialogLiveData = MutableLiveData<Event<Int>>()

    val resultLiveData = MutableLiveData<DomainAddress?>()

    val liveData = MutableLiveData<Event<List<ChipState>>>()
}
