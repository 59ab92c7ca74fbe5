package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_user_settings: its tagged root. */
public class FragmentUserSettingsBinding2 extends TaggedRootBinding {

    public FragmentUserSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
