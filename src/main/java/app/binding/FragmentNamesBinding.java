/*
 * Binding for the names layout; it exposes no views or variables beyond the tagged root from
 * TaggedRootBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_names: its tagged root. */
public class FragmentNamesBinding extends TaggedRootBinding {

    public FragmentNamesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
