package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for list_item_tips: its tagged root. */
public class ListItemTipsBinding2 extends TaggedRootBinding {

    public ListItemTipsBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
