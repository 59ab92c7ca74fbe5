/*
 * Keeps the onboarding screen's title, login button and progress bar in step with LoginViewModel.
 * The constructor maps four views and clears their tags. After that, executeBindings registers
 * both LiveData fields and rebinds every view on each pass, whatever the flags.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.R;

import base.ButtonState;
import databinding.OnboardingActivityBinding;
import login.LoginViewModel;

/**
 * Binds activity_onboarding to the LoginViewModel: the title from titleText and, from buttonState,
 * the button's enabled state and the progress shown while loading. A click on the button refreshes
 * the view model, which checks the session.
 */
public class ActivityOnboardingBinding extends OnboardingActivityBinding {

    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // Four mapped views: the root at 0, the welcome title at 1, the progress bar at 2 and the
        // login button at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData fields: titleText (0) and buttonState (1).
        super(bindingComponent, root, 2, (TextView) bindings[1], (ProgressBar) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        welcomeTitle.setTag(null);
        loginProgress.setTag(null);
        loginButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted, and only the value's type decides. Null clears the model.
        if (variable == null || variable instanceof LoginViewModel) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        // Value 4, which is bit 2, follows the two LiveData bits and marks the model itself.
        changed(4L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        LoginViewModel model = viewModel;
        LiveData<String> title = model == null ? null : model.getTitleText();
        LiveData<ButtonState> state = model == null ? null : model.getButtonState();
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, state);
        ButtonState buttonState = state == null ? null : state.getValue();
        TextViewBindingAdapter.setText(welcomeTitle, title == null ? null : title.getValue());
        // A null state leaves the button enabled, and any state other than ENABLED disables it.
        // For example, LOADING turns the button off and shows the progress bar.
        loginButton.setEnabled(buttonState == null || buttonState == ButtonState.ENABLED);
        loginProgress.setVisibility(buttonState == ButtonState.LOADING ? View.VISIBLE : View.GONE);
        // With no model, the click listener is removed.
        loginButton.setOnClickListener(model == null ? null : view -> model.refresh());
    }
}
