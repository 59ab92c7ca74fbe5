/*
 * Plain binding for the layout_empty view tree, which it passes unchanged to its base class.
 */
package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for layout_empty: its tagged root. */
public class LayoutEmptyBinding extends TaggedRootBinding {

    public LayoutEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
