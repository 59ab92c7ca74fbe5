package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_pairing_info_selection: its tagged root. */
public class FragmentPairingInfoSelectionBinding extends TaggedRootBinding {

    public FragmentPairingInfoSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
