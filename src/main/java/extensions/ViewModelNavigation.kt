package extensions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import navigation.Destination

/** Asks the screen observing [liveData] to open [destination]. */
@Suppress("UnusedReceiverParameter")
fun ViewModel.navigateTo(liveData: MutableLiveData<Event<Destination>>, destination: Destination) {
    liveData.postValue(Event(destination))
}
