/*
 * Holds the profile screen's toolbar, its three UserProfileItemView rows and the logout button,
 * which the subclass's constructor passes in. It also keeps the UserProfileViewModel that the
 * subclass's setViewModel stores and getViewModel returns. FragmentUserProfileBinding2 passes 0
 * observed fields and binds only the logout button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileItemView;

import en.UserProfileViewModel;

/** The profile overview's views: the toolbar, the names, e-mail and language items, and the logout button. */
public abstract class FragmentUserProfileBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final UserProfileItemView userNameItem;

    public final UserProfileItemView emailItem;

    public final UserProfileItemView languageItem;

    public final Button logoutButton;

    /**
     * Null until setViewModel runs; the subclass reads it when wiring the logout click.
     */
    protected UserProfileViewModel viewModel;

    protected FragmentUserProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, UserProfileItemView userNameItem, UserProfileItemView emailItem,
            UserProfileItemView languageItem, Button logoutButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.userNameItem = userNameItem;
        this.emailItem = emailItem;
        this.languageItem = languageItem;
        this.logoutButton = logoutButton;
    }

    public abstract void setViewModel(UserProfileViewModel viewModel);

    public UserProfileViewModel getViewModel() {
        return viewModel;
    }
}
