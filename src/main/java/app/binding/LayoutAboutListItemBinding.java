package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout_about_list_item: its tagged root. */
public class LayoutAboutListItemBinding extends TaggedRootBinding {

    public LayoutAboutListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
