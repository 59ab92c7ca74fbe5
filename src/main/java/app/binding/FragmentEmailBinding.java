/*
 * Declares the e-mail screen's toolbar, address field and save button, plus the EmailViewModel
 * slot that a subclass binds through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.EmailViewModel;

/** The e-mail screen's views: the toolbar, the address field and the save button. */
public abstract class FragmentEmailBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final EditText emailEditText;

    public final Button saveButton;

    /**
     * Protected so the subclass's binding pass and its watcher can read the current model.
     */
    protected EmailViewModel viewModel;

    protected FragmentEmailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, EditText emailEditText, Button saveButton) {
        // localFieldCount comes from the subclass, which registers that many LiveData ids.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.emailEditText = emailEditText;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(EmailViewModel viewModel);

    public EmailViewModel getViewModel() {
        return viewModel;
    }
}
