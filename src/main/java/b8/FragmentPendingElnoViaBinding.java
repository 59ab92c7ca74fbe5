package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_pending_ride_tracking: its tagged root. */
public class FragmentPendingElnoViaBinding extends TaggedRootBinding {

    public FragmentPendingElnoViaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
