/*
 * Declares the names screen's views and the EditNamesViewModel slot, leaving to a subclass how the
 * model is bound through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dn.EditNamesViewModel;

/** The names screen's views: the toolbar, the two name fields and the save's error. */
public abstract class FragmentEditNamesBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final EditText firstNameInput;

    public final EditText lastNameInput;

    public final TextView errorText;

    /**
     * Protected so the subclass's binding pass and its text watchers can read the current model;
     * getViewModel returns the same reference.
     */
    protected EditNamesViewModel viewModel;

    protected FragmentEditNamesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, EditText firstNameInput, EditText lastNameInput, TextView errorText) {
        // localFieldCount goes straight to FlagBinding and is chosen by the subclass.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.errorText = errorText;
    }

    public abstract void setViewModel(EditNamesViewModel viewModel);

    public EditNamesViewModel getViewModel() {
        return viewModel;
    }
}
