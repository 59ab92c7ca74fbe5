/*
 * Binds the names screen both ways. executeBindings copies the first and last name LiveData into
 * the fields and turns the save state into an error message. Two text watchers write each edit
 * back into the same LiveData. The watchers are added on the first pass only, after the fields
 * receive their first text. They read viewModel at each edit, so replacing the model redirects
 * them without adding them again.
 */
package app.binding;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.limolabs.hamiltoncab.R;

import dn.EditNamesViewModel;
import qa.NameErrors;
import app.util.TextWatcherAdapter;

/**
 * Binds fragment_edit_names: each field shows its name from the view model and writes what is typed
 * back to it; the error shows the save's state (a missing name, or the server's refusal).
 */
public class FragmentEditNamesBinding2 extends FragmentEditNamesBinding {

    /**
     * Writes the first name field's text into the model's first name; with no model the edit is
     * dropped, and a null Editable writes null.
     */
    private final TextWatcherAdapter firstNameWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            EditNamesViewModel model = viewModel;
            if (model != null) {
                model.getFirstName().setValue(s == null ? null : s.toString());
            }
        }
    };

    private final TextWatcherAdapter lastNameWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            EditNamesViewModel model = viewModel;
            if (model != null) {
                model.getLastName().setValue(s == null ? null : s.toString());
            }
        }
    };

    /**
     * Set once both watchers are attached, so later passes do not add a second copy of each.
     */
    private boolean watching;

    public FragmentEditNamesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentEditNamesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData ids, 0 to 2: first name, last name and save state.
        super(bindingComponent, root, 3, (Toolbar) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        toolbar.setTag(null);
        firstNameInput.setTag(null);
        lastNameInput.setTag(null);
        errorText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof EditNamesViewModel) {
            setViewModel((EditNamesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditNamesViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 3 (8L) sits just above the three LiveData ids.
        changed(8L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        EditNamesViewModel model = viewModel;
        MutableLiveData<String> firstName = model == null ? null : model.getFirstName();
        MutableLiveData<String> lastName = model == null ? null : model.getLastName();
        MutableLiveData<Object> saveState = model == null ? null : model.getSaveState();
        updateLiveDataRegistration(0, firstName);
        updateLiveDataRegistration(1, lastName);
        updateLiveDataRegistration(2, saveState);
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a value a
        // watcher just wrote back does not reset the field or its cursor.
        TextViewBindingAdapter.setText(firstNameInput, firstName == null ? null : firstName.getValue());
        TextViewBindingAdapter.setText(lastNameInput, lastName == null ? null : lastName.getValue());
        Object state = saveState == null ? null : saveState.getValue();
        // NameErrors.INSTANCE becomes the missing-name string and a String is shown as it is.
        // Anything else, null included, gives no error, and the view is hidden.
        String error = state == NameErrors.INSTANCE
                ? getRoot().getContext().getString(R.string.names_screen_error_missing)
                : state instanceof String ? (String) state : null;
        TextViewBindingAdapter.setText(errorText, error);
        errorText.setVisibility(error == null ? View.GONE : View.VISIBLE);
        // Attaching after the first setText keeps the initial fill from being echoed back into the
        // model.
        if (!watching) {
            firstNameInput.addTextChangedListener(firstNameWatcher);
            lastNameInput.addTextChangedListener(lastNameWatcher);
            watching = true;
        }
    }
}
