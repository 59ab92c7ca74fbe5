/*
 * Binds the rating screen both ways. Each pass reads the view model's title, comment and
 * submitEnabled LiveData and registers them in observed slots 0 to 2. It then writes the title,
 * the comment (only when it differs from the field), the star rating and the submit item's enabled
 * state. In the other direction, user star changes go to onRatingChanged and typed text goes into
 * comment. Equality checks on both sides keep a write from one side from echoing back as a fresh
 * change.
 */
package b8;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.booking.R;

import java.util.Objects;

import databinding.BookingRatingBinding;
import rating.BookingRatingViewModel;

/**
 * Binds fragment_booking_rating: the title, the stars and the comment both ways, and the submit
 * item enabled from submitEnabled.
 */
public class FragmentBookingRatingBinding extends BookingRatingBinding {

    private final TextView title;

    private final RatingBar ratingBar;

    public FragmentBookingRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentBookingRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData fields: title (0), comment (1), submitEnabled (2).
        super(bindingComponent, root, 3, (Toolbar) bindings[1], (EditText) bindings[4]);
        title = (TextView) bindings[2];
        ratingBar = (RatingBar) bindings[3];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        // Only user touches are forwarded. The setRating call in executeBindings also fires this
        // listener, but with fromUser false, so it is ignored.
        ratingBar.setOnRatingBarChangeListener((bar, stars, fromUser) -> {
            if (fromUser && viewModel != null) {
                viewModel.onRatingChanged(stars);
            }
        });
        fragmentBookingRatingMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes only when the text differs from the stored comment, so the setText done
                // by a bind pass does not push the same value back.
                if (viewModel != null && !Objects.equals(viewModel.comment.getValue(), s.toString())) {
                    viewModel.comment.setValue(s.toString());
                }
            }
        });
    }

    @Override
    public void setViewModel(BookingRatingViewModel viewModel) {
        this.viewModel = viewModel;
        // A new model, or null, makes every view redraw.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof BookingRatingViewModel) {
            setViewModel((BookingRatingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        BookingRatingViewModel model = viewModel;
        LiveData<String> titleData = model == null ? null : model.getTitle();
        LiveData<String> comment = model == null ? null : model.comment;
        LiveData<Boolean> enabled = model == null ? null : model.submitEnabled;
        updateLiveDataRegistration(0, titleData);
        updateLiveDataRegistration(1, comment);
        updateLiveDataRegistration(2, enabled);
        title.setText(titleData == null ? null : titleData.getValue());
        String text = comment == null ? null : comment.getValue();
        // A null comment leaves the field as typed. An equal comment is skipped so a redundant
        // setText does not reset the cursor or re-fire the watcher.
        if (text != null && !text.equals(fragmentBookingRatingMessage.getText().toString())) {
            fragmentBookingRatingMessage.setText(text);
        }
        // The rating is read but not registered, so it follows the model only when a pass runs for
        // another reason. With no value, the bar shows 0 stars.
        Float stars = model == null ? null : model.rating.getValue();
        ratingBar.setRating(stars == null ? 0f : stars);
        // The item is looked up on every pass and skipped when the toolbar's menu lacks it. It is
        // enabled only when submitEnabled holds TRUE, so null counts as disabled.
        MenuItem submit = toolbar.getMenu().findItem(R.id.menu_submit);
        if (submit != null) {
            submit.setEnabled(enabled != null && Boolean.TRUE.equals(enabled.getValue()));
        }
    }
}
