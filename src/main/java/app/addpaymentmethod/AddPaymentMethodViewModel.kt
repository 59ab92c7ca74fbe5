/*
 * Holds the state of an add-card screen and turns it into a saved payment method. The screen
 * observes LiveData for the inputs, the per-field error texts and the address format.
 * buildCardDraft reads the inputs into a CardInput, and validateAndShowErrors posts one error per
 * field. submit runs both of these, then hands the card to the payment repository and reloads the
 * method list up to twice before onSubmitted runs. The country name ties all of this together:
 * findSelectedLocale matches it against countries to pick the address format, the postal label,
 * the postal error text and the address's country code.
 */
package app.addpaymentmethod

import addressformat.AddressFormatResolver
import addressdata.AddressRepository
import analytics.EventLogger
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UseCaseRunner
import base.getString
import card.CardInput
import cardbrand.CardBrandDetector
import carddetection.CardDetector
import com.belronex.core.data.model.payment.DomainCreditCardBrand
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.domain.model.address.DomainAddress
import com.limolabs.hamiltoncab.R
import country.CountryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.stripe.android.model.PaymentMethod
import paymentdata.PaymentMethodRepository
import results.DataResult
import state.AddressFormat
import screens.Screen
import event.Event
import app.util.ViewUtils
import validation.CardValidator
import validation.ValidationError
import validation.ValidationResult
import java.util.Locale

/**
 * Subclasses supply the lifecycle hooks of BaseViewModel. onSubmitted runs on the main thread
 * after a successful submit, and onCancelled runs from onCancel. errorReporter, not analytics, is
 * the logger passed to UseCaseRunner.
 */
abstract class AddPaymentMethodViewModel(
    application: Application,
    val paymentMethodRepository: PaymentMethodRepository,
    val addressRepository: AddressRepository,
    val countryRepository: CountryRepository,
    val cardBrandDetector: CardBrandDetector,
    val analytics: EventLogger,
    val cardDetector: CardDetector,
    val cardValidator: CardValidator,
    val addressFormatResolver: AddressFormatResolver,
    val errorReporter: EventLogger,
    val onSubmitted: () -> Unit,
    val onCancelled: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Nothing in this class reads or writes this field.
     */
    var paymentMethodId: String? = null

    /**
     * submit sets this to the card it built, before validation, so it also holds drafts that
     * failed to validate.
     */
    var draft: CardInput? = null

    // --- Countries ---------------------------------------------------------------

    val countries: MutableList<Locale> = mutableListOf()

    // --- Observable state --------------------------------------------------------

    var cardholderName: MutableLiveData<String> = MutableLiveData()
    /**
     * Raw input that may contain spaces, which buildCardDraft strips before brand detection.
     */
    var cardNumber: MutableLiveData<String> = MutableLiveData()
    /**
     * Expected as MM/YY. buildCardDraft ignores any text that isn't exactly five characters with a
     * slash.
     */
    var expiryDate: MutableLiveData<String> = MutableLiveData()
    var securityCode: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds a display name, not a code. findSelectedLocale turns it back into a Locale by
     * comparing display names.
     */
    var countryName: MutableLiveData<String> = MutableLiveData()
    var postalCode: MutableLiveData<String> = MutableLiveData()
    /**
     * Set only by onCountrySelected, so it stays empty until a known country is chosen.
     */
    var postalCodeLabel: MutableLiveData<String> = MutableLiveData()
    var validationErrors: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Starts with a default AddressFormat so the validator has a format before any country is
     * selected.
     */
    var addressFormat: MutableLiveData<AddressFormat> = MutableLiveData<AddressFormat>().apply {
        value = AddressFormat()
    }

    // --- Events ------------------------------------------------------------------

    val navigationEvents: MutableLiveData<Event<FocusNextField>> = MutableLiveData()

    /**
     * Carries the message of an IllegalStateException thrown while adding the card, or an empty
     * string if that message is null.
     */
    val messageEvents: MutableLiveData<Event<AddCardMessage>> = MutableLiveData()

    // --- Field-level errors ------------------------------------------------------

    var nameError: MutableLiveData<String> = MutableLiveData()
    /**
     * Each error field holds text while the field is invalid and null while it is valid.
     * validateAndShowErrors posts all six fields on every call.
     */
    var cardNumberError: MutableLiveData<String> = MutableLiveData()
    var expiryError: MutableLiveData<String> = MutableLiveData()
    var cvcError: MutableLiveData<String> = MutableLiveData()
    var postalCodeError: MutableLiveData<String> = MutableLiveData()
    var countryError: MutableLiveData<String> = MutableLiveData()

    // -----------------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------------

    override fun start() {
        // Resets the attempt budget used by ensurePaymentMethodUnique. submit doesn't reset it, so
        // after a failed reload the budget stays used up until start runs again.
        retryCount = 0
        // The completion handler set just below reverses this call once refresh() finishes,
        // whether it succeeds, fails or is cancelled.
        setLoadingVisibility(0)
        // 0 and 8 are the values of View.VISIBLE and View.GONE, the constants submit uses.
        viewModelScope.launch(Dispatchers.IO) {
            refresh()
        }.invokeOnCompletion { setLoadingVisibility(8) }
    }

    override fun onCancel() {
        onCancelled.invoke()
    }

    /**
     * All loading goes through UseCaseRunner, tagged with this screen and reporting errors to
     * errorReporter.
     */
    override fun refresh() {
        UseCaseRunner.execute(this, errorReporter, Screen.ADD_PAYMENT_METHOD)
    }

    // -----------------------------------------------------------------------------
    // Shared helpers
    // -----------------------------------------------------------------------------

    /**
     * Builds a [CardInput] from the current UI state.
     */
    fun buildCardDraft(): CardInput {
        // If cardNumber is null, the number, the detected brand input and CardInput.number are all
        // null.
        val cardNumber = cardNumber.value?.let { ViewUtils.removeWhitespace(it) }
        val expiry = expiryDate.value
        val validExpiry = expiry?.takeIf { isValidExpiry(it) }
        // For "07/27" the month is 7. A non-numeric part gives null instead of an exception
        // because of toIntOrNull.
        val expiryMonth = validExpiry?.let { it.substring(0, validExpiry.indexOf('/')).toIntOrNull() }
        // The expiry is entered as MM/YY, so the two-digit year is moved into this century.
        val expiryYear = validExpiry?.substring(validExpiry.indexOf('/') + 1)?.toIntOrNull()?.plus(2000)
        // Any brand outside these six maps to UNKNOWN rather than failing.
        val type = when (cardBrandDetector.detectBrand(cardNumber)) {
            DomainCreditCardBrand.VISA -> DomainPaymentMethodType.VISA
            DomainCreditCardBrand.MASTERCARD -> DomainPaymentMethodType.MASTERCARD
            DomainCreditCardBrand.AMEX -> DomainPaymentMethodType.AMEX
            DomainCreditCardBrand.DINERS -> DomainPaymentMethodType.DINERS
            DomainCreditCardBrand.DISCOVER -> DomainPaymentMethodType.DISCOVER
            DomainCreditCardBrand.JCB -> DomainPaymentMethodType.JCB
            else -> DomainPaymentMethodType.UNKNOWN
        }
        // Returns null when no country matches, which leaves the address country null, and the
        // validator may then report a country error.
        val locale = findSelectedLocale()
        return CardInput(
            number = cardNumber,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear,
            cvc = securityCode.value,
            type = type,
            name = cardholderName.value,
            address = DomainAddress(
                country = locale?.country,
                postalCode = postalCode.value,
            ),
        )
    }

    /**
     * Uses the first entry whose display name equals the selected name, ignoring case. An empty
     * list or a null name yields null.
     */
    fun findSelectedLocale(): Locale? =
        countries.firstOrNull { it.displayCountry.equals(countryName.value, ignoreCase = true) }

    // -----------------------------------------------------------------------------
    // Address format
    // -----------------------------------------------------------------------------

    /** Called when a country is selected; loads its address format and postal code label. */
    fun onCountrySelected() {
        // Runs on IO, so both results are sent with postValue. If the name matches no locale,
        // nothing is posted and the previous format and label remain.
        viewModelScope.launch(Dispatchers.IO) {
            findSelectedLocale()?.let { locale ->
                addressFormat.postValue(addressFormatResolver.resolve(locale))
                postalCodeLabel.postValue(
                    when (findSelectedLocale()?.country) {
                        // The label is chosen by ISO country code. For example, "GB" matches
                        // Locale.UK, and any code other than CA, GB or US gets the combined
                        // zip/postal label.
                        Locale.CANADA.country -> getString(
                            this@AddPaymentMethodViewModel,
                            R.string.payment_method_add_card_address_label_postal_code,
                        )

                        Locale.UK.country -> getString(
                            this@AddPaymentMethodViewModel,
                            R.string.payment_method_add_card_address_label_postcode,
                        )

                        Locale.US.country -> getString(
                            this@AddPaymentMethodViewModel,
                            R.string.payment_method_add_card_address_label_zip_code,
                        )

                        else -> getString(
                            this@AddPaymentMethodViewModel,
                            R.string.payment_method_add_card_address_label_zip_postal_code,
                        )
                    }
                )
            }
        }
    }

    // -----------------------------------------------------------------------------
    // Validation
    // -----------------------------------------------------------------------------

    fun isValidExpiry(expiry: String): Boolean = '/' in expiry && expiry.length == 5

    /** Maps each validation result to its field-specific error and emits them. Returns true if all valid. */
    suspend fun validateAndShowErrors(draft: CardInput): Boolean {
        // Converts one validator result into the localized message for resId, or null when the
        // result is Valid.
        fun errorOf(result: ValidationResult, resId: Int): String? = when (result) {
            is ValidationResult.Valid -> null
            is ValidationResult.Invalid -> getString(this, resId)
        }

        // All four card checks run even after one fails, so every invalid field is marked in one
        // pass.
        val name = errorOf(cardValidator.validateName(draft), R.string.payment_method_add_card_invalid_name)
        val number = errorOf(cardValidator.validateCardNumber(draft), R.string.payment_method_add_card_invalid_card_number)
        val expiry = errorOf(cardValidator.validateExpiryDate(draft), R.string.payment_method_add_card_invalid_expiry_date)
        val cvc = errorOf(cardValidator.validateCvc(draft), R.string.payment_method_add_card_invalid_cvc)

        // Falls back to an empty AddressFormat if no format has been loaded yet.
        val addressResult = cardValidator.validateAddress(
            draft,
            addressFormat.value ?: AddressFormat(),
        )
        // The postal error appears only when the address result lists
        // POSTAL_CODE_VALIDATION_ERROR. Its wording follows the selected country, and Canada
        // shares the fallback text.
        val postalErr = (addressResult as? ValidationResult.Invalid)
            ?.takeIf { ValidationError.POSTAL_CODE_VALIDATION_ERROR in it.errors.orEmpty() }
            ?.let {
                when (findSelectedLocale()?.country) {
                    Locale.CANADA.country -> getString(this, R.string.payment_method_add_card_address_zip_postal_invalid)
                    Locale.UK.country -> getString(this, R.string.payment_method_add_card_address_postcode_invalid)
                    Locale.US.country -> getString(this, R.string.payment_method_add_card_address_zip_invalid)
                    else -> getString(this, R.string.payment_method_add_card_address_zip_postal_invalid)
                }
            }
        // Checked separately from the postal error, so one address result can set both.
        val countryErr = (addressResult as? ValidationResult.Invalid)
            ?.takeIf { ValidationError.COUNTRY_VALIDATION_ERROR in it.errors.orEmpty() }
            ?.let { getString(this, R.string.payment_method_add_card_invalid_country) }

        // Null is posted too, which clears messages left from an earlier attempt.
        nameError.postValue(name)
        cardNumberError.postValue(number)
        expiryError.postValue(expiry)
        cvcError.postValue(cvc)
        postalCodeError.postValue(postalErr)
        countryError.postValue(countryErr)

        // True only when all six messages are null.
        return name == null && number == null && expiry == null && cvc == null &&
            postalErr == null && countryErr == null
    }

    // -----------------------------------------------------------------------------
    // Retry logic
    // -----------------------------------------------------------------------------

    var retryCount: Int = 0

    /** Reloads the payment methods until one with [id] is listed, for at most two attempts. */
    suspend fun ensurePaymentMethodUnique(id: String) {
        // Each reload that fails, or that succeeds without listing id, uses one of two attempts
        // shared through retryCount. When the budget runs out, the method simply returns without
        // throwing, and submit still goes on to onSubmitted.
        while (retryCount < 2) {
            val result = paymentMethodRepository.getPaymentMethods()
            if (result is DataResult.ResourceSuccess && result.data.any { it.id == id }) {
                return
            }
            retryCount++
        }
    }

    // -----------------------------------------------------------------------------
    // Country, card scan and submit
    // -----------------------------------------------------------------------------

    /** A country to choose once [countries] is loaded (the device's own, unless one was picked). */
    var pendingCountryName: String? = null

    /** A card scan's result (request [CARD_SCAN_REQUEST_CODE]) fills the number and the expiry it read. */
    fun onCardScanned(requestCode: Int, data: Intent?) {
        // Results for other request codes, or with no Intent, are ignored.
        if (requestCode != CARD_SCAN_REQUEST_CODE || data == null) return
        // Only the extras present are posted, so a scan that reads just the number keeps the typed
        // expiry.
        data.getStringExtra(EXTRA_CARD_NUMBER)?.let { cardNumber.postValue(it) }
        data.getStringExtra(EXTRA_EXPIRY_DATE)?.let { expiryDate.postValue(it) }
    }

    /**
     * Checks the card; once every field is valid, the card-payment SDK turns it into a payment
     * method, the server keeps it, and the screen closes once the new method is listed.
     */
    fun submit() {
        viewModelScope.launch(Dispatchers.IO) {
            val card = buildCardDraft().also { draft = it }
            // When validation fails, it returns before the loading indicator is shown, so the
            // finally block never runs for that path.
            if (!validateAndShowErrors(card)) return@launch
            setLoadingVisibility(View.VISIBLE)
            try {
                // A missing number becomes an empty string, and a missing month or year becomes 0,
                // before the card reaches PaymentMethod.fromCard.
                val method = paymentMethodRepository.addCard(
                    PaymentMethod.fromCard(card.number.orEmpty(), card.expiryMonth ?: 0, card.expiryYear ?: 0)
                )
                ensurePaymentMethodUnique(method.id)
                // Switches to the main thread because onSubmitted is supplied by the caller and
                // may touch the UI.
                withContext(Dispatchers.Main) { onSubmitted() }
            } catch (e: IllegalStateException) {
                messageEvents.postValue(Event(AddCardMessage(e.message.orEmpty())))
            } finally {
                setLoadingVisibility(View.GONE)
            }
        }
    }

    companion object {
        /**
         * The scanner's result must use this request code and these extra keys for onCardScanned
         * to read it.
         */
        const val CARD_SCAN_REQUEST_CODE = 777
        const val EXTRA_CARD_NUMBER = "card_number"
        const val EXTRA_EXPIRY_DATE = "expiry_date"
    }
}
