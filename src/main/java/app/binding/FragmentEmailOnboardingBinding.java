/*
 * Binding for the e-mail onboarding layout; it exposes no views or variables beyond the tagged
 * root that TaggedRootBinding handles.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_email_onboarding: its tagged root. */
public class FragmentEmailOnboardingBinding extends TaggedRootBinding {

    public FragmentEmailOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
