package notes

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import server.OfferServer

/**
 * The note for the driver of the booking being built: [note] is what the field holds,
 * [formattedNote] what it may hold ([noteFormatter]), and [submit] keeps it with the server;
 * [onFinished] closes the dialog.
 */
class NotesViewModel(
    application: Application,
    private val offerServer: OfferServer,
    @JvmField val analytics: EventLogger,
    private val onFinished: () -> Unit
) : BaseViewModel(application) {

    val note = MutableLiveData<String?>()

    val formattedNote = MutableLiveData<String?>()

    val noteFormatter = NoteFormatter()

    fun loadNote() {
        note.value = offerServer.currentChoices().note
    }

    override fun refresh() {
        analytics.log(NotesScreenEvent)
    }

    suspend fun submit() {
        offerServer.currentChoices().note = noteFormatter.format(note.value)?.trim()?.ifEmpty { null }
        onDone()
    }

    /** The dialog is done, saved or not. */
    fun onDone() {
        onFinished()
    }

    /** A note keeps at most [MAX_LENGTH] characters. */
    class NoteFormatter {
        fun format(note: String?): String? = note?.take(MAX_LENGTH)
    }

    object NotesScreenEvent

    companion object {
        const val MAX_LENGTH = 255
    }
}
