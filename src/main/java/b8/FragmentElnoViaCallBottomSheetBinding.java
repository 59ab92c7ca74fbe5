package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_ride_tracking_call_bottom_sheet: its tagged root. */
public class FragmentElnoViaCallBottomSheetBinding extends TaggedRootBinding {

    public FragmentElnoViaCallBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
