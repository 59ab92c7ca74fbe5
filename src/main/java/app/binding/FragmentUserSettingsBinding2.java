/*
 * Keeps the favourites list in step with a UserSettingsViewModel. setViewModel stores the model
 * and flags a change. Depending on the flag bits taken, executeBindings re-registers the model's
 * favourites as observed local field 0 and asks the list's adapter to redraw every row. This
 * binding never sets the adapter; it only notifies whatever adapter the list already has.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import usersettings.UserSettingsViewModel;

/**
 * Binding for fragment_user_settings: the list follows the view model's favourites (local field
 * 0), its adapter told each time they change.
 */
public class FragmentUserSettingsBinding2 extends FragmentUserSettingsBinding {

    public FragmentUserSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three tagged views: the root, the toolbar and the favourites list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentUserSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (RecyclerView) bindings[2]);
        // The root's plain tag is cleared, and setRootTag then stores this binding on the root
        // under the binding id.
        root.setTag(null);
        toolbar.setTag(null);
        favouritesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof UserSettingsViewModel) {
            setViewModel((UserSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        changed(2L);
    }

    @Override
    protected void executeBindings() {
        long flags = takeFlags();
        UserSettingsViewModel model = viewModel;
        // The favourites are re-registered only for bits 2 or 4. If takeFlags yields 2 (the value
        // setViewModel passes to changed), 2 & 6 = 2 and the new model's favourites are observed.
        // If it yields 1, 1 & 6 = 0 and the registration is kept, but 1 & 7 = 1, so the adapter is
        // still notified.
        if ((flags & 6L) != 0L) {
            updateLiveDataRegistration(0, model != null ? model.getFavourites() : null);
        }
        // Any of bits 1, 2 or 4 refreshes the whole list when an adapter is present; with no
        // adapter the pass does nothing more.
        if ((flags & 7L) != 0L && favouritesList.getAdapter() != null) {
            favouritesList.getAdapter().notifyDataSetChanged();
        }
    }
}
