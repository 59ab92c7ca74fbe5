package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_history_list: its tagged root. */
public class FragmentHistoryListBinding extends TaggedRootBinding {

    public FragmentHistoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
