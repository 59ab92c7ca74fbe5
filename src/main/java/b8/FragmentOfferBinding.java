package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_offer: its tagged root. */
public class FragmentOfferBinding extends TaggedRootBinding {

    public FragmentOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
