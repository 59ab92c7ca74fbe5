/*
 * Holds a date bottom sheet's views for subclasses: the title, the date and time texts and four
 * buttons, handed in through the constructor in that order. The booking view model is kept in a
 * protected field.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bookingbase.BookingViewModel;

/** A date sheet: its title, the chosen date and time, the now/earlier/later buttons and confirm. */
public abstract class DateBottomSheetBinding extends app.binding.FlagBinding {

    public final TextView dateTitle;

    public final TextView dateText;

    public final TextView timeText;

    public final Button dateNowButton;

    public final Button dateEarlierButton;

    public final Button dateLaterButton;

    public final Button dateConfirmButton;

    protected BookingViewModel viewModel;

    /**
     * The views are stored as given, so a subclass must pass them in parameter order; swapping two
     * TextViews would still compile and bind the wrong one.
     */
    protected DateBottomSheetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView dateTitle, TextView dateText, TextView timeText, Button dateNowButton, Button dateEarlierButton, Button dateLaterButton, Button dateConfirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.dateTitle = dateTitle;
        this.dateText = dateText;
        this.timeText = timeText;
        this.dateNowButton = dateNowButton;
        this.dateEarlierButton = dateEarlierButton;
        this.dateLaterButton = dateLaterButton;
        this.dateConfirmButton = dateConfirmButton;
    }

    public abstract void setViewModel(BookingViewModel viewModel);

    /**
     * Returns whatever a subclass stored, null until the field is set.
     */
    public BookingViewModel getViewModel() {
        return viewModel;
    }
}
