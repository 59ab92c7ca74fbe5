package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_history_list_page: its tagged root. */
public class FragmentHistoryListPageBinding extends TaggedRootBinding {

    public FragmentHistoryListPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
