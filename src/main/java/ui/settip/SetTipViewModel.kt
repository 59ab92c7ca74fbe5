/*
 * Holds the tip state shared by the tip screens. load posts the toolbar texts, then fetches the
 * saved tip on the IO dispatcher. On success it records the type and amount as both loaded and
 * current and runs the amount through the matching mask. On error it defaults to percentage.
 * selectTipType then posts the amount for the chosen type. The format methods store mask output
 * per type and refresh currentTipAmount and displayedAmount, and the fragment compares loaded with
 * current values to enable OK. LiveData is updated with postValue, since load's work runs off the
 * main thread.
 */
package ui.settip

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.getString
import app.mask.AmountMask
import app.model.TipType
import androidx.lifecycle.MutableLiveData
import results.DataResult
import app.update.UpdateTipUseCase
import app.usecase.FetchTipUseCase
import event.Event
import app.validation.TipValidator
import com.belronex.passengerapp.PassengerAppApplication
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.Currency

/**
 * A [ViewModel] for setting the tip amount in cab.
 */
abstract class SetTipViewModel(application: Application, val fetchTipUseCase: FetchTipUseCase, val updatePercentageTipUseCase: UpdateTipUseCase, val updateCurrencyTipUseCase: UpdateTipUseCase, val percentageMask: AmountMask, val currencyMask: AmountMask, val tipValidator: TipValidator, val closeCallback: (() -> Unit)?) : BaseViewModel(application) {

    /**
     * The last accepted mask output for each type is kept separately, so switching type redisplays
     * that type's own value.
     */
    var percentageAmount: String? = null

    var currencyAmount: String? = null

    @JvmField var selectedTipType: TipType? = null
    var loadedTipType: TipType? = null

    /**
     * Set only by load, this is the baseline for detecting a changed tip. It stays null after a
     * fetch error.
     */
    var loadedTipAmount: Double? = null

    var currentTipAmount: Double? = null

    @JvmField val currencySymbol  = MutableLiveData<String>()

    init {
        // The currency comes from an ISO code resource. Currency.getInstance throws
        // IllegalArgumentException for an unknown code.
        val currency = Currency.getInstance(getString(R.string.currency_iso_code))
        currency.symbol?.let {
        // A multi-character symbol is cut down to its last character, so "US$" becomes "$".
        currencySymbol.value= if (it.length > 1) it[it.lastIndex].toString() else it
        }
    }

    val navigationIcon = MutableLiveData<Drawable>()

    val navigationDescription = MutableLiveData<String>()

    val title = MutableLiveData<String>()

    val subtitle = MutableLiveData<String>()

    val updateEvent = MutableLiveData<Event<TipUpdate>>()

    val displayedAmount = MutableLiveData<String>()

    val navigateEvent = MutableLiveData<Event<TipNavigation>>()

    abstract fun getNavigateUpIcon(): Drawable

    abstract fun getNavigateUpDescription(): String

    abstract fun getScreenTitle(): String

    abstract fun getScreenSubtitle(): String

    abstract fun onTrackPageView()

    abstract fun trackTipSavedEvent()

    override fun refresh() {
        onTrackPageView()
    }

    override fun load() {
        navigationIcon.postValue(getNavigateUpIcon())
        navigationDescription.postValue(getNavigateUpDescription())
        title.postValue(getScreenTitle())
        subtitle.postValue(getScreenSubtitle())
        setViewState(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchTipUseCase(true)) {
                is DataResult.ResourceSuccess -> {
                    result.data.details.run {
                        selectedTipType = type
                        currentTipAmount = amount
                        loadedTipType = type
                        // The fetched amount is copied before formatting, because the format call
                        // below replaces currentTipAmount with the parsed mask output.
                        loadedTipAmount = currentTipAmount
                        when (type) {
                            TipType.CURRENCY -> formatCurrencyAmount(enteredAmount = amount.toString())
                            TipType.PERCENTAGE -> formatPercentageAmount(enteredAmount = amount.toString())
                            else -> {}
                        }
                    }
                    updateEvent.postValue(Event(TipUpdate))
                    setViewState(0)
                }
                is DataResult.ResourceError -> {
                    // Nothing is recorded as loaded here, so the OK check compares against null
                    // values.
                    selectedTipType = TipType.PERCENTAGE
                    updateEvent.postValue(Event(TipUpdate))
                    setViewState(0)
                }
            }
            // Runs after either branch and posts the amount of the selected type again.
            selectedTipType?.let { selectTipType(it) }
        }
    }

    override fun onCleared() {
        // The callback is optional, and subclasses that pass null skip it.
        closeCallback?.invoke()
    }

    /**
     * NumberFormat uses the device locale, so separators follow it. parse throws ParseException
     * for text it cannot read.
     */
    fun parseCurrencyAmount() = currencyAmount?.let { DecimalFormat.getInstance().parse(it)?.toDouble() }

    fun formatCurrencyAmount(currentText: String = "", enteredAmount: String): String? {
        // The maximum comes from an integer resource. A null mask result keeps the previous
        // currencyAmount, which is still returned.
        currencyMask.format(currentText, enteredAmount, getApplication<PassengerAppApplication>().resources.getInteger(R.integer.currency_max_amount))?.let {
            currencyAmount = it
            // Output that does not parse as a plain double sets currentTipAmount to null.
            currentTipAmount = it.toDoubleOrNull()
            displayedAmount.postValue(currencyAmount)
        }
        return currencyAmount
    }

    fun formatPercentageAmount(currentText: String = "", enteredAmount: String): String? {
        // Same flow as the currency version, with the percentage mask and limit.
        percentageMask.format(currentText, enteredAmount, getApplication<PassengerAppApplication>().resources.getInteger(R.integer.percentage_max_amount))?.let {
            percentageAmount = it
            currentTipAmount = it.toDoubleOrNull()
            displayedAmount.postValue(percentageAmount)
        }
        return percentageAmount
    }

    fun selectTipType(tipType: TipType) {
        selectedTipType = tipType
        when (tipType) {
            // Posts whichever stored string belongs to the new type, which may be null if that
            // type was never formatted.
            TipType.CURRENCY -> displayedAmount.postValue(currencyAmount)
            TipType.PERCENTAGE -> displayedAmount.postValue(percentageAmount)
        }
        updateEvent.postValue(Event(TipUpdate))
    }

}
