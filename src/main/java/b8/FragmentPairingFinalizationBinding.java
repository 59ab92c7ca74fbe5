package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_pairing_finalization: its tagged root. */
public class FragmentPairingFinalizationBinding extends TaggedRootBinding {

    public FragmentPairingFinalizationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
