package app.address

import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.PaymentAuthorizationFragment
import com.belronex.booking.presentation.offer.notes.NotesDialogFragment
import com.belronex.booking.presentation.offer.offers.OfferListBottomSheetFragment
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment

/**
 * One observer type for several screens; the constructor picks what a new value does there.
 * Another screen adds its own constructor and branch.
 */
class LoadingObserver private constructor(private val target: Any, private val kind: Int) : Observer<Any?> {

    /** Runs [onChanged] on every value. */
    constructor(onChanged: () -> Unit) : this(onChanged, KIND_CALLBACK)

    /** Puts the formatted note into the note field when it differs from what was typed. */
    constructor(fragment: NotesDialogFragment) : this(fragment, KIND_NOTE)

    /** Shows the offer rows again when the picked offer's summary changes (the pick moved). */
    internal constructor(fragment: OfferListBottomSheetFragment) : this(fragment, KIND_OFFER_SUMMARY)

    /** Keeps the pairing from being confirmed twice: the confirm button is off while the server is asked. */
    constructor(fragment: PairingCodeValidationFragment) : this(fragment, KIND_PAIRING_LOADING)

    /** Shows the pre-authorisation animation only while the authorisation runs. */
    constructor(fragment: PaymentAuthorizationFragment<*>) : this(fragment, KIND_AUTHORIZATION)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            KIND_CALLBACK -> (target as () -> Unit).invoke()
            KIND_NOTE -> {
                val field = (target as NotesDialogFragment).binding.fragmentNotesDialogNoteContent
                val note = value as String?
                if (note != null && field.text.toString() != note) {
                    field.setText(note)
                    field.setSelection(note.length)
                }
            }
            KIND_OFFER_SUMMARY -> (target as OfferListBottomSheetFragment).adapter.notifyDataSetChanged()
            KIND_PAIRING_LOADING ->
                (target as PairingCodeValidationFragment).binding.fragmentPairingCodeValidationConfirmButton.isEnabled = value != true
            KIND_AUTHORIZATION ->
                (target as PaymentAuthorizationFragment<*>).binding.authImage.visibility = if (value == true) View.VISIBLE else View.INVISIBLE
        }
    }

    private companion object {
        const val KIND_CALLBACK = 0
        const val KIND_NOTE = 1
        const val KIND_OFFER_SUMMARY = 2
        const val KIND_PAIRING_LOADING = 3
        const val KIND_AUTHORIZATION = 4
    }
}
