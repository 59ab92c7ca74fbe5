/*
 * Pickup variant of the address search screen, with the same flow as the destination one but a
 * pickup hint and the PickupNavigation event. fetchAddresses publishes the selected address,
 * passes it to SelectAddressUseCase, then runs dismissCallback and finishCallback.
 */
package delivery.address.search

import addresssearch.SearchAddressViewModel
import android.app.Application
import com.limolabs.hamiltoncab.R
import base.getString
import base.trackEvent
import geocoding.GeocodeUseCase
import navigation.PickupNavigation
import search.SearchAddressUseCase
import selection.SelectAddressUseCase
import analytics.EventLogger

class PickupSearchViewModel(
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
        get() = getString(R.string.delivery_form_pickup_title)

    /**
     * The order here is: post the address to addressData, run the use case, then dismiss and
     * finish. The base class also holds finishCallback.
     */
    override suspend fun fetchAddresses() {
        this.addressData.postValue(this.selectedAddress)
        selectAddressUseCase.execute(this.selectedAddress)
        dismissCallback()
        finishCallback()
    }

    /**
     * Only logs the PickupNavigation event; nothing is reloaded.
     */
    override fun reload() {
        trackEvent(eventLogger, PickupNavigation)
    }
}
