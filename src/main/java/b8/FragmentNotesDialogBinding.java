/*
 * Two-way text binding for a notes dialog. executeBindings copies the note LiveData into the
 * EditText, and a TextWatcher, added once, writes each edit back into that same LiveData. Both
 * directions read the shared viewModel field. While it is null the field is cleared and edits are
 * dropped.
 */
package b8;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.limolabs.hamiltoncab.R;
import notes.NotesViewModel;
import app.util.TextWatcherAdapter;

/** Binds fragment_notes_dialog: the note field shows the view model's note and writes what is typed back to it. */
public class FragmentNotesDialogBinding extends com.limolabs.hamiltoncab.booking.databinding.FragmentNotesDialogBinding {

    /**
     * Reads viewModel at each edit rather than capturing it, so a model set later gets edits
     * without the watcher being added again; a null Editable is stored as null.
     */
    private final TextWatcherAdapter noteWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            NotesViewModel model = viewModel;
            if (model != null) {
                model.getNote().setValue(s == null ? null : s.toString());
            }
        }
    };

    /**
     * Set after the first executeBindings so the watcher is added once; each extra copy would
     * write every edit to the note again.
     */
    private boolean watching;

    public FragmentNotesDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentNotesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills index 0 with the root, 1 with the toolbar and 2 with the note field;
        // the 1 is the note's single LiveData slot.
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (EditText) bindings[2]);
        ((View) bindings[0]).setTag(null);
        fragmentNotesDialogToolbar.setTag(null);
        fragmentNotesDialogNoteContent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof NotesViewModel) {
            setViewModel((NotesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NotesViewModel viewModel) {
        this.viewModel = viewModel;
        changed(2L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        NotesViewModel model = viewModel;
        MutableLiveData<String> note = model == null ? null : model.getNote();
        updateLiveDataRegistration(0, note);
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so an edit that
        // comes back through the note LiveData does not reset the field or its cursor.
        TextViewBindingAdapter.setText(fragmentNotesDialogNoteContent, note == null ? null : note.getValue());
        if (!watching) {
            fragmentNotesDialogNoteContent.addTextChangedListener(noteWatcher);
            watching = true;
        }
    }
}
