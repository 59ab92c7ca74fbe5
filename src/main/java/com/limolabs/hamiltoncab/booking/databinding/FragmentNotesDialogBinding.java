/*
 * Declares the binding class for the notes dialog layout: its toolbar, the note EditText and a
 * NotesViewModel variable. The concrete subclass supplies setViewModel, and getViewModel only
 * reads the protected field that the subclass writes.
 */
package com.limolabs.hamiltoncab.booking.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import notes.NotesViewModel;

/** The notes dialog: its toolbar and the note field, bound both ways to the view model's note. */
public abstract class FragmentNotesDialogBinding extends app.binding.FlagBinding {

    public final Toolbar fragmentNotesDialogToolbar;

    public final EditText fragmentNotesDialogNoteContent;

    protected NotesViewModel viewModel;

    /**
     * The views are passed in and kept in final fields, so they stay the same for the binding's
     * whole life.
     */
    protected FragmentNotesDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar fragmentNotesDialogToolbar, EditText fragmentNotesDialogNoteContent) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentNotesDialogToolbar = fragmentNotesDialogToolbar;
        this.fragmentNotesDialogNoteContent = fragmentNotesDialogNoteContent;
    }

    public abstract void setViewModel(NotesViewModel viewModel);

    public NotesViewModel getViewModel() {
        return viewModel;
    }
}
