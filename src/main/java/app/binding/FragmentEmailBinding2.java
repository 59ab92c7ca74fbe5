/*
 * Binds the e-mail field both ways. executeBindings registers the email LiveData as id 0 and
 * copies its value into the field. A text watcher, added once on the first pass, writes each edit
 * back to that LiveData on whichever model is current.
 */
package app.binding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.limolabs.hamiltoncab.R;

import cn.EmailViewModel;
import app.util.TextWatcherAdapter;

/** Binds fragment_email: the field shows the view model's address and writes what is typed back to it. */
public class FragmentEmailBinding2 extends FragmentEmailBinding {

    /**
     * With no model the edit is dropped; a null Editable writes null.
     */
    private final TextWatcherAdapter emailWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            EmailViewModel model = viewModel;
            if (model != null) {
                model.getEmail().setValue(s == null ? null : s.toString());
            }
        }
    };

    private boolean watching;

    public FragmentEmailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData id, 0, for the email; setViewModel uses bit 1 (2L), just above it.
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (EditText) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        toolbar.setTag(null);
        emailEditText.setTag(null);
        saveButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof EmailViewModel) {
            setViewModel((EmailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EmailViewModel viewModel) {
        this.viewModel = viewModel;
        changed(2L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        EmailViewModel model = viewModel;
        MutableLiveData<String> email = model == null ? null : model.getEmail();
        updateLiveDataRegistration(0, email);
        // The adapter leaves the field alone when the text already matches, so the watcher's own
        // write does not reset the cursor.
        TextViewBindingAdapter.setText(emailEditText, email == null ? null : email.getValue());
        // Added after the first setText so the initial fill is not echoed back; watching stops a
        // second copy being added on later passes.
        if (!watching) {
            emailEditText.addTextChangedListener(emailWatcher);
            watching = true;
        }
    }
}
