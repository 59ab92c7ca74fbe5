/*
 * Binds activity_history through TaggedRootBinding and adds nothing of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_history: its tagged root. */
public class ActivityHistoryBinding extends TaggedRootBinding {

    /**
     * Passes the component and root straight to TaggedRootBinding.
     */
    public ActivityHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
