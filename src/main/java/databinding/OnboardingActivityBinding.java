/*
 * Gives the welcome screen typed access to its title, progress bar and button, and to the
 * LoginViewModel bound to the layout. The three views are fixed at construction, and getViewModel
 * returns null until a subclass's setViewModel stores a view model in the protected field.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import login.LoginViewModel;

/**
 * The welcome screen's views: its title, the login progress and the button that checks the
 * session.
 */
public abstract class OnboardingActivityBinding extends app.binding.FlagBinding {

    public final TextView welcomeTitle;

    public final ProgressBar loginProgress;

    public final Button loginButton;

    protected LoginViewModel viewModel;

    /**
     * Hands the first three arguments to the superclass unchanged.
     */
    protected OnboardingActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView welcomeTitle, ProgressBar loginProgress, Button loginButton) {
        super(bindingComponent, root, localFieldCount);
        this.welcomeTitle = welcomeTitle;
        this.loginProgress = loginProgress;
        this.loginButton = loginButton;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return viewModel;
    }
}
