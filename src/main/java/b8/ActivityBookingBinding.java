package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for activity_booking: its tagged root. */
public class ActivityBookingBinding extends TaggedRootBinding {

    public ActivityBookingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
