package pairingdestination

import addresssearch.SearchAddressViewModel
import android.app.Application
import base.getString
import com.limolabs.hamiltoncab.R
import geocoding.GeocodeUseCase
import qa.RefreshEvent
import analytics.EventLogger
import search.SearchAddressUseCase
import server.BookingServer
import server.PairingServer

/**
 * The paired ride's destination, searched like any address: the address picked becomes the
 * pairing's destination (its fare follows from it), then the pairing is finalised ([onSelected]).
 */
class PairingDestinationViewModel(
    application: Application,
    searchAddressUseCase: SearchAddressUseCase,
    geocodeUseCase: GeocodeUseCase,
    private val pairingServer: PairingServer,
    private val eventLogger: EventLogger,
    private val onSelected: () -> Unit,
    onDismiss: () -> Unit
) : SearchAddressViewModel(application, searchAddressUseCase, geocodeUseCase, onDismiss) {

    override val hint: String
        get() = getString(R.string.pair_pay_destination)

    override suspend fun fetchAddresses() {
        val address = selectedAddress ?: return
        addressData.postValue(address)
        address.coordinates?.let {
            pairingServer.setDestination(BookingServer.Stop(address.description.orEmpty(), it.latitude, it.longitude))
        }
        onSelected()
    }

    override fun reload() {
        eventLogger.log(RefreshEvent.REFRESH)
    }
}
