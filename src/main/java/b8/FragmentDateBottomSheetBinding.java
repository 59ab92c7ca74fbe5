/*
 * Fills the date sheet from the view model. Each pass reads four LiveData values and registers
 * them in observed slots 0 to 3. It then sets the title, date and time texts and enables the later
 * button. setViewModel stores the model and raises flag 16; the pass ignores its flags and redraws
 * all four views. The now, earlier and confirm buttons are only held for the base class and get
 * nothing here.
 */
package b8;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import bindings.DateBottomSheetBinding;
import bookingbase.BookingViewModel;
import com.limolabs.hamiltoncab.R;

/** Binds fragment_date_bottom_sheet: title, date and time texts from the view model; later only while it can be chosen. */
public class FragmentDateBottomSheetBinding extends DateBottomSheetBinding {

    public FragmentDateBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots come from binding tags: the root plus the seven views passed to the base
        // class, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FragmentDateBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: the title, the date text, the time text and later-available.
        super(bindingComponent, root, 4, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (Button) bindings[4], (Button) bindings[5], (Button) bindings[6], (Button) bindings[7]);
        ((View) bindings[0]).setTag(null);
        dateTitle.setTag(null);
        dateText.setTag(null);
        timeText.setTag(null);
        dateNowButton.setTag(null);
        dateEarlierButton.setTag(null);
        dateLaterButton.setTag(null);
        dateConfirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted and clears the model.
        if (variable == null || variable instanceof BookingViewModel) {
            setViewModel((BookingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BookingViewModel viewModel) {
        this.viewModel = viewModel;
        changed(16L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        BookingViewModel model = viewModel;
        MutableLiveData<String> title = model == null ? null : model.getTitle();
        MutableLiveData<String> date = model == null ? null : model.getDateText();
        MutableLiveData<String> time = model == null ? null : model.getTimeText();
        MutableLiveData<Boolean> later = model == null ? null : model.getLaterAvailable();
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, date);
        updateLiveDataRegistration(2, time);
        updateLiveDataRegistration(3, later);
        // With no model, every text is cleared.
        dateTitle.setText(title == null ? null : title.getValue());
        dateText.setText(date == null ? null : date.getValue());
        timeText.setText(time == null ? null : time.getValue());
        // The later button is enabled only for TRUE; a null model, a missing value or false all
        // disable it.
        dateLaterButton.setEnabled(later != null && Boolean.TRUE.equals(later.getValue()));
    }
}
