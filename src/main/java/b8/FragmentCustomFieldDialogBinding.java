package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_custom_field_dialog: its tagged root. */
public class FragmentCustomFieldDialogBinding extends TaggedRootBinding {

    public FragmentCustomFieldDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
