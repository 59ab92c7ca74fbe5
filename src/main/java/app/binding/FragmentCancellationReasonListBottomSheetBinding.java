package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_cancellation_reason_list_bottom_sheet: its tagged root. */
public class FragmentCancellationReasonListBottomSheetBinding extends TaggedRootBinding {

    public FragmentCancellationReasonListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
