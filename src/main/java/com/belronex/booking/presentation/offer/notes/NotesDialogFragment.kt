/*
 * Shows a full-screen dialog for editing a note. Each edit is passed through
 * viewModel.noteFormatter, and the result is posted to formattedNote, which a LoadingObserver
 * watches. The toolbar's menu and navigation clicks go to listeners built around this fragment.
 * The note is loaded when the view is created. On resume the note field takes focus. On pause the
 * keyboard is hidden before the base class pauses. Cancelling reports onDone.
 */
package com.belronex.booking.presentation.offer.notes

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.address.LoadingObserver
import app.booking.BannerClickListener
import app.booking.BookingClickListener
import app.di.BaseViewModelDialogFragment
import com.limolabs.hamiltoncab.booking.R
import com.limolabs.hamiltoncab.booking.databinding.FragmentNotesDialogBinding
import notes.NotesViewModel
import app.util.TextWatcherAdapter
import app.util.ViewUtils.hideKeyboard

class NotesDialogFragment : BaseViewModelDialogFragment<NotesViewModel>(NotesViewModel::class.java) {

    lateinit var binding: FragmentNotesDialogBinding

    /**
     * The watcher is a field, so the view created in onCreateView gets this same instance. It
     * touches viewModel only when text changes.
     */
    private val textWatcher = object : TextWatcherAdapter() {

        // This formats the Editable passed in: the binding's own watcher, which copies the text
        // into viewModel.note, is added after this one. postValue delivers on the main thread,
        // and rapid edits keep only the latest value.
        override fun afterTextChanged(s: Editable?) {
            viewModel.formattedNote.postValue(viewModel.noteFormatter.format(s?.toString()))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notes_dialog, container, false)
        binding.also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.fragmentNotesDialogToolbar.run {
                inflateMenu(R.menu.menu_notes_dialog_fragment)
                setOnMenuItemClickListener(BookingClickListener(this@NotesDialogFragment))
                setNavigationOnClickListener(BannerClickListener(this@NotesDialogFragment))
            }
            it.fragmentNotesDialogNoteContent.addTextChangedListener(textWatcher)
        }

        viewModel.formattedNote.observe(viewLifecycleOwner, LoadingObserver(this))

        // The note is loaded after formattedNote is observed and the watcher is attached, so the
        // first formatted result reaches the observer.
        viewModel.loadNote()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        viewModel.refresh()

        // Focus is requested on every resume, not only on the first display.
        binding.fragmentNotesDialogNoteContent.requestFocus()
    }

    override fun getTheme(): Int {
        // The theme comes from the app module's resources, not from the booking module's R.
        return com.limolabs.hamiltoncab.R.style.FullScreenDialog
    }

    override fun onPause() {

        // The keyboard is hidden before super.onPause, while the field is still attached.
        hideKeyboard(binding.fragmentNotesDialogNoteContent)

        super.onPause()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        viewModel.onDone()
    }
}
