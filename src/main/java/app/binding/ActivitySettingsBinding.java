package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import settings.SettingsViewModel;

/** The settings screen's host layout (activity_settings): the navigation host of its screens, and its view model. */
public abstract class ActivitySettingsBinding extends TaggedRootBinding {

    protected SettingsViewModel viewModel;

    protected ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
