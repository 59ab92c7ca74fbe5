package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_email: its tagged root. */
public class FragmentEmailBinding2 extends TaggedRootBinding {

    public FragmentEmailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
