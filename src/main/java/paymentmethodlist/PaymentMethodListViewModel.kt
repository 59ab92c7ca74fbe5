/*
 * Loads the account's payment methods and its default on the IO dispatcher, keeps the picked
 * method and rows built from both, and on Done saves the pick as the default before passing it to
 * the callback. A tap changes the pick and rebuilds the rows on the main thread. A refresh keeps
 * an existing pick over the default.
 */
package paymentmethodlist

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.cancellationreason.ButtonMapper
import base.cardIconRes
import base.getDrawable
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.getContentDescription
import com.belronex.core.data.model.payment.getShortDisplayText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paymentdata.PaymentMethodRepository
import paymentmethod.PaymentMethodScreenViewModel

/** A payment method row: its text, spoken text and icon, and whether it is the picked one. */
data class PaymentMethodRow(
    val method: DomainPaymentMethod,
    val text: String,
    val contentDescription: String,
    val icon: Drawable?,
    val selected: Boolean
)

/**
 * The payment methods sheet of a flow: the account's methods with the default one picked; a tap
 * picks another and Done ([doneButton], enabled once one is picked) makes it the default, then
 * [onPicked] takes it (and closes the sheet).
 */
open class PaymentMethodListViewModel(
    application: Application,
    private val repository: PaymentMethodRepository,
    private val onPicked: (DomainPaymentMethod) -> Unit
) : PaymentMethodScreenViewModel(application) {

    private val methods = MutableLiveData<List<DomainPaymentMethod>>(emptyList())

    val picked = MutableLiveData<DomainPaymentMethod?>()

    val rows = MutableLiveData<List<PaymentMethodRow>>(emptyList())

    /**
     * The picked-or-not boolean is cast to LiveData<Any> so the outer map can hand it to
     * ButtonMapper for the button's state.
     */
    @Suppress("UNCHECKED_CAST")
    val doneButton: LiveData<Any> =
        Transformations.map(Transformations.map(picked) { it != null } as LiveData<Any>, ButtonMapper(this))

    override fun load() = refresh()

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed load counts as no methods, and a failed default lookup as no default, which
            // leaves an empty or unpicked sheet.
            val all = (repository.getPaymentMethods() as? results.DataResult.ResourceSuccess)?.data.orEmpty()
            val default = (repository.getSelectedPaymentMethod() as? results.DataResult.ResourceSuccess)?.data
            // Matching by id picks the loaded list's own instance; a default missing from the list
            // leaves nothing picked.
            val current = picked.value ?: all.find { it.id == default?.id }
            methods.postValue(all)
            picked.postValue(current)
            rows.postValue(rowsOf(all, current))
        }
    }

    fun onMethodClicked(method: DomainPaymentMethod) {
        picked.value = method
        rows.value = rowsOf(methods.value.orEmpty(), method)
    }

    override fun onDoneClicked() {
        val method = picked.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // The callback runs on the IO thread, and only after select returns.
            repository.select(method)
            onPicked(method)
        }
    }

    private fun rowsOf(all: List<DomainPaymentMethod>, current: DomainPaymentMethod?) = all.map {
        // Rows are marked selected by id, so a null current selects none.
        PaymentMethodRow(
            it,
            it.getShortDisplayText(getApplication()),
            it.getContentDescription(getApplication()),
            getDrawable(cardIconRes(it.paymentMethodType)),
            it.id == current?.id
        )
    }
}
