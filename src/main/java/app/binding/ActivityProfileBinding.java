/*
 * Adds nothing to TaggedRootBinding: the profile layout's binding has no views, variables or
 * expressions of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_profile: its tagged root. */
public class ActivityProfileBinding extends TaggedRootBinding {

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
