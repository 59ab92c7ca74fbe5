/*
 * Attaches a UserProfileViewModel to the profile screen. setViewModel stores the model and flags a
 * change. executeBindings then gives the logout button a click listener that calls onLogoutClicked
 * on that model, or removes the listener when the model is null. No LiveData is observed, so the
 * logout button is the only bound view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileItemView;
import com.limolabs.hamiltoncab.R;

import en.UserProfileViewModel;

/** Binds fragment_user_profile to the UserProfileViewModel: the logout button asks to log out. */
public class FragmentUserProfileBinding2 extends FragmentUserProfileBinding {

    public FragmentUserProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns six tagged views: the root, the toolbar, the three profile items and
        // the logout button, in the order the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentUserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing on this screen is observed, and the views are rebound only after
        // the model changes.
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (UserProfileItemView) bindings[2],
                (UserProfileItemView) bindings[3], (UserProfileItemView) bindings[4], (Button) bindings[5]);
        ((View) bindings[0]).setTag(null);
        toolbar.setTag(null);
        userNameItem.setTag(null);
        emailItem.setTag(null);
        languageItem.setTag(null);
        logoutButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof UserProfileViewModel) {
            setViewModel((UserProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
        changed(1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        UserProfileViewModel model = viewModel;
        // The lambda captures the model present during this pass, so a later setViewModel needs a
        // new pass before clicks reach the new model. With a null model the button has no listener
        // and taps do nothing.
        logoutButton.setOnClickListener(model == null ? null : view -> model.onLogoutClicked());
    }
}
