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
import utils.SimpleTextWatcher;

/** Binds fragment_notes_dialog: the note field shows the view model's note and writes what is typed back to it. */
public class FragmentNotesDialogBinding extends com.limolabs.hamiltoncab.booking.databinding.FragmentNotesDialogBinding {

    // Bit per observed value (note), then one per variable; the next one up: all.
    private long dirtyFlags = -1L;

    private final SimpleTextWatcher noteWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            NotesViewModel model = viewModel;
            if (model != null) {
                model.getNote().setValue(s == null ? null : s.toString());
            }
        }
    };

    private boolean watching;

    public FragmentNotesDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentNotesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (EditText) bindings[2]);
        ((View) bindings[0]).setTag(null);
        fragmentNotesDialogToolbar.setTag(null);
        fragmentNotesDialogNoteContent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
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
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        NotesViewModel model = viewModel;
        MutableLiveData<String> note = model == null ? null : model.getNote();
        updateLiveDataRegistration(0, note);
        TextViewBindingAdapter.setText(fragmentNotesDialogNoteContent, note == null ? null : note.getValue());
        if (!watching) {
            fragmentNotesDialogNoteContent.addTextChangedListener(noteWatcher);
            watching = true;
        }
    }
}
