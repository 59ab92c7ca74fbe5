package com.belronex.passengerapp.presentation.payments.presentation.addpaymentmethod

import addressformat.AddressFormatResolver
import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.addpaymentmethod.AddPaymentMethodViewModel
import addressdata.AddressRepository
import cardbrand.CardBrandDetector
import carddetection.CardDetector
import country.CountryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import paymentdata.PaymentMethodRepository
import validation.CardValidator
import java.util.Locale

/** The add-card form of the payment methods screens: it loads the countries, with the device's own chosen. */
class AddCardViewModel(
    application: Application,
    paymentMethodRepository: PaymentMethodRepository,
    addressRepository: AddressRepository,
    countryRepository: CountryRepository,
    eventLogger: EventLogger,
    onSubmitted: () -> Unit,
    onCancelled: () -> Unit,
) : AddPaymentMethodViewModel(
    application, paymentMethodRepository, addressRepository, countryRepository, CardBrandDetector(), eventLogger,
    CardDetector(), CardValidator(), AddressFormatResolver(), eventLogger, onSubmitted, onCancelled,
) {

    /** The countries' names, for the country field's suggestions. */
    val countryNames = MutableLiveData<List<String>>()

    override fun start() {
        if (countryName.value == null) pendingCountryName = Locale.getDefault().displayCountry
        super.start()
    }

    /** Synchronized: start() refreshes on a background thread while the screen's resume refreshes on the main one. */
    @Synchronized
    override fun refresh() {
        super.refresh()
        if (countries.isEmpty()) {
            countries += countryRepository.getCountries()
            countryNames.postValue(countries.map { it.displayCountry })
        }
        val pending = pendingCountryName ?: return
        pendingCountryName = null
        if (countries.any { it.displayCountry == pending }) {
            viewModelScope.launch(Dispatchers.Main) {
                countryName.value = pending
                onCountrySelected()
            }
        }
    }
}
