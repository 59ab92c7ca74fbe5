package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_pairing_code_validation: its tagged root. */
public class FragmentPairingCodeValidationBinding extends TaggedRootBinding {

    public FragmentPairingCodeValidationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
