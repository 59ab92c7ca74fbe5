package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_set_tip: its tagged root. */
public class FragmentSetTipBinding extends TaggedRootBinding {

    public FragmentSetTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
