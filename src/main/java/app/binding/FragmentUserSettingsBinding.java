/*
 * Holds the settings screen's toolbar and favourites list, and the UserSettingsViewModel that the
 * subclass's setViewModel stores. FragmentUserSettingsBinding2 reads that model to observe the
 * favourites and to refresh the list's adapter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import usersettings.UserSettingsViewModel;

/** The settings screen (fragment_user_settings): its toolbar and the favourites list, shown from its view model. */
public abstract class FragmentUserSettingsBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final RecyclerView favouritesList;

    /**
     * Null until setViewModel runs; it is protected so the subclass can store and read it.
     */
    protected UserSettingsViewModel viewModel;

    protected FragmentUserSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, RecyclerView favouritesList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.favouritesList = favouritesList;
    }

    public UserSettingsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(UserSettingsViewModel viewModel);
}
