package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_settings: its tagged root; the layout binds no expression. */
public class ActivitySettingsBinding2 extends ActivitySettingsBinding {

    public ActivitySettingsBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
