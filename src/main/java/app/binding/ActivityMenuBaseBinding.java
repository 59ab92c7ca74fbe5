package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_menu_base: its tagged root. */
public class ActivityMenuBaseBinding extends TaggedRootBinding {

    public ActivityMenuBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
