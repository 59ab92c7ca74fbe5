package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for list_item_custom_field_select: its tagged root. */
public class ListItemCustomFieldSelectBinding extends TaggedRootBinding {

    public ListItemCustomFieldSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
