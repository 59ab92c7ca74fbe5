package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import base.BaseViewModel;

/** Binding for generic_error: its tagged root and the view model of the screen that shows it. */
public class GenericErrorBinding extends TaggedRootBinding {

    protected BaseViewModel viewModel;

    public GenericErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
