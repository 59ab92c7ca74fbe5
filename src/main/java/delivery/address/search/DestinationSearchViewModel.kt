/*
 * Destination variant of the address search screen: it supplies the destination hint. When the
 * base class calls fetchAddresses, it publishes the selected address, hands it to
 * SelectAddressUseCase, then closes the screen through both callbacks. reload only logs
 * DestinationNavigation.
 */
package delivery.address.search

import addresssearch.SearchAddressViewModel
import android.app.Application
import com.limolabs.hamiltoncab.R
import base.getString
import base.trackEvent
import geocoding.GeocodeUseCase
import navigation.DestinationNavigation
import search.SearchAddressUseCase
import selection.SelectAddressUseCase
import analytics.EventLogger

class DestinationSearchViewModel(
    application: Application,
    searchAddressUseCase: SearchAddressUseCase,
    geocodeUseCase: GeocodeUseCase,
    private val selectAddressUseCase: SelectAddressUseCase,
    private val finishCallback: () -> Unit,
    private val eventLogger: EventLogger,
    private val dismissCallback: () -> Unit,
) : SearchAddressViewModel(
    application,
    searchAddressUseCase,
    geocodeUseCase,
    finishCallback,
) {

    override val hint: String
        get() = getString(R.string.delivery_form_destination_title)

    /**
     * No search request is made here. Posting to addressData comes before the use case runs, and
     * dismissCallback runs before finishCallback, which is also the callback handed to the base
     * class.
     */
    override suspend fun fetchAddresses() {
        this.addressData.postValue(this.selectedAddress)
        selectAddressUseCase.execute(this.selectedAddress)
        dismissCallback()
        finishCallback()
    }

    /**
     * Only logs the DestinationNavigation event; no address data is fetched again.
     */
    override fun reload() {
        trackEvent(eventLogger, DestinationNavigation)
    }
}
