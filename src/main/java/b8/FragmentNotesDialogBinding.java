package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_notes_dialog: its tagged root. */
public class FragmentNotesDialogBinding extends TaggedRootBinding {

    public FragmentNotesDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
