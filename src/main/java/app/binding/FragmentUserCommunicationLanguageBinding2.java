package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_user_communication_language: its tagged root. */
public class FragmentUserCommunicationLanguageBinding2 extends TaggedRootBinding {

    public FragmentUserCommunicationLanguageBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
