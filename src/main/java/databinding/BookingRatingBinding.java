/*
 * Holds the rating page's toolbar and comment field and the rating view model bound to them. A
 * subclass implements setViewModel, and getViewModel reads the protected field.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import rating.BookingRatingViewModel;

/** The rating page: its toolbar (close, submit) and the comment field. */
public abstract class BookingRatingBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final EditText fragmentBookingRatingMessage;

    protected BookingRatingViewModel viewModel;

    protected BookingRatingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, EditText fragmentBookingRatingMessage) {
        // Base setup runs first and then each view reference is stored; the fields are final, so
        // they are set only here.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.fragmentBookingRatingMessage = fragmentBookingRatingMessage;
    }

    public abstract void setViewModel(BookingRatingViewModel viewModel);

    public BookingRatingViewModel getViewModel() {
        return viewModel;
    }
}
