/*
 * Wraps the empty history list layout with no variables and no observed fields; it adds nothing to
 * TaggedRootBinding beyond this constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout_history_list_empty: its tagged root. */
public class LayoutHistoryListEmptyBinding extends TaggedRootBinding {

    public LayoutHistoryListEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
