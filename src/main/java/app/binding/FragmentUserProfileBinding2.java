package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_user_profile: its tagged root. */
public class FragmentUserProfileBinding2 extends TaggedRootBinding {

    public FragmentUserProfileBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
