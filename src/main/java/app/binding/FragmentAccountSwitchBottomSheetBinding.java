package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for fragment_account_switch_bottom_sheet: its tagged root. */
public class FragmentAccountSwitchBottomSheetBinding extends TaggedRootBinding {

    public FragmentAccountSwitchBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
