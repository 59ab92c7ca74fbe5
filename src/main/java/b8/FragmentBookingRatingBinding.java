package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TaggedRootBinding;

/** Binding for fragment_booking_rating: its tagged root. */
public class FragmentBookingRatingBinding extends TaggedRootBinding {

    public FragmentBookingRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
