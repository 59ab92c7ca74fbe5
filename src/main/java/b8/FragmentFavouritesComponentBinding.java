package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_favourites_component: its tagged root. */
public class FragmentFavouritesComponentBinding extends TaggedRootBinding {

    public FragmentFavouritesComponentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
