package com.belronex.passengerapp.presentation.payments.presentation.paymentmethods

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentMethodItem
import paymentdata.PaymentMethodRepository
import paymentmethodlist.PaymentMethodListViewModel
import paymentmethods.PaymentNavigator

/**
 * The account's payment methods, from the side menu: the default one picked; Done makes the picked
 * one the default and closes the screen; a picked card can be deleted once confirmed.
 */
class PaymentMethodsViewModel(
    application: Application,
    private val repository: PaymentMethodRepository,
    private val paymentNavigator: PaymentNavigator
) : PaymentMethodListViewModel(application, repository, { paymentNavigator.closeFlow() }) {

    /** A deletion to confirm. */
    val deleteEvents = MutableLiveData<Event<PaymentMethodItem>>()

    /** Asks to delete the picked method, if it is a card (Google Pay is offered to every account). */
    fun onDeleteClicked() {
        picked.value?.takeIf { it.paymentMethodType != DomainPaymentMethodType.GOOGLE_PAY }?.let {
            deleteEvents.value = Event(PaymentMethodItem(it))
        }
    }

    fun delete(item: PaymentMethodItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(item.method)
            withContext(Dispatchers.Main) { picked.value = null }
            refresh()
        }
    }

    fun onBackClicked() = paymentNavigator.navigateBack()
}
