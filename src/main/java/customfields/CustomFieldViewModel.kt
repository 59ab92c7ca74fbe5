/*
 * Builds the company's custom-field rows from the server's field list and fills each with the
 * value already chosen, then submits them back. A field with no options becomes a text row, and
 * one with options becomes a dropdown. submit checks required fields before it calls the server.
 * It reports the outcome through customFieldEvent, which the dialog observes, and cancelling also
 * posts Done.
 */
package customfields

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.customfield.CustomFieldItem
import app.customfield.SelectFieldItem
import app.customfield.TextFieldItem
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import event.Event
import server.OfferServer

/**
 * The custom fields the account's company asks for, as text and dropdown rows holding what was
 * entered; [submit] hands the values to the server, which refuses a required field left empty.
 */
class CustomFieldViewModel(
    application: Application,
    private val offerServer: OfferServer,
    private val analytics: EventLogger
) : BaseViewModel(application) {

    val items = MutableLiveData<List<CustomFieldItem>>(emptyList())

    /** A submit refused with its message, or the dialog done. */
    val customFieldEvent = MutableLiveData<Event<CustomFieldEvent>>()

    val onCancelled: () -> Unit = { customFieldEvent.postValue(Event(CustomFieldEvent.Done)) }

    override fun load() {
        // Values are keyed by field id, so a field with no saved value gets null and its row
        // starts empty.
        val values = offerServer.currentChoices().fieldValues
        items.value = offerServer.customFields().map { field ->
            if (field.options.isEmpty()) TextFieldItem(field.id, field.label, field.required, values[field.id])
            else SelectFieldItem(field.id, field.label, field.required, values[field.id], field.options)
        }
    }

    override fun refresh() {
        analytics.log(CustomFieldScreenEvent)
    }

    suspend fun submit() {
        val fields = items.value.orEmpty()
        // Only the first empty required field is reported, and blank covers null, empty and
        // whitespace-only values such as "  ".
        val missing = fields.firstOrNull { it.required && it.value.isNullOrBlank() }
        if (missing != null) {
            customFieldEvent.postValue(Event(CustomFieldEvent.Error(getString(R.string.custom_fields_error_required, missing.label))))
            return
        }
        try {
            // Values are trimmed and rows with a null value are dropped, so rows a=" x " and
            // b=null send the map {a: "x"}.
            offerServer.choose(fieldValues = fields.mapNotNull { item -> item.value?.trim()?.let { item.id to it } }.toMap())
            customFieldEvent.postValue(Event(CustomFieldEvent.Done))
        } catch (e: IllegalArgumentException) {
            customFieldEvent.postValue(Event(CustomFieldEvent.Error(e.message.orEmpty())))
        }
    }

    sealed class CustomFieldEvent {
        class Error(val message: String) : CustomFieldEvent()
        object Done : CustomFieldEvent()
    }

    object CustomFieldScreenEvent
}
