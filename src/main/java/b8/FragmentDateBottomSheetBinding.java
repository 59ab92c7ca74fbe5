package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_date_bottom_sheet: its tagged root. */
public class FragmentDateBottomSheetBinding extends TaggedRootBinding {

    public FragmentDateBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
