package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_delivery_type_list_bottom_sheet: its tagged root. */
public class FragmentDeliveryTypeListBottomSheetBinding extends TaggedRootBinding {

    public FragmentDeliveryTypeListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
