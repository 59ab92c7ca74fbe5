package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_about: its tagged root. */
public class ActivityAboutBinding extends TaggedRootBinding {

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
