package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for list_item_custom_field_text: its tagged root. */
public class ListItemCustomFieldTextBinding extends TaggedRootBinding {

    public ListItemCustomFieldTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
