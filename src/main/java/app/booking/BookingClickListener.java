package app.booking;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.address.AddressFragment;
import app.address.AddressViewModel;
import app.di.ProgressEvent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.booking.presentation.offer.customfields.CustomFieldDialogFragment;
import com.belronex.booking.presentation.offer.notes.NotesDialogFragment;
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;
import com.belronex.booking.presentation.rating.BookingRatingFragment;
import com.belronex.core.presentation.AddressFieldType;
import com.limolabs.hamiltoncab.booking.R;

import core.Event;

import customfields.CustomFieldSubmitBlock;
import customfields.CustomFieldViewModel;

import events.NotesSavedEvent;
import events.ResendCodeEvent;

import hs.c1_2;
import hs.g1_2;

import java.util.Objects;

import notes.NotesSubmitBlock;
import notes.NotesViewModel;

import pairingcode.PairingCodeValidationViewModel;
import pairingcode.ResendCodeBlock;
import pairingcode.ResendCompletionHandler;

import rating.BookingRatingViewModel;
import rating.RatingTrackingBlock;
import rating.SubmitRatingBlock;

import usecase.UseCaseRunner;

import z.e_2;

/**
 * The constructor overload fixes type: 0 BookingActivity, 1 AddressFragment, 2
 * CustomFieldDialogFragment, 3 NotesDialogFragment, 4 PairingCodeValidationFragment, 5
 * BookingRatingFragment. The target is cast back to that class in the callbacks, so type and
 * target must always match.
 */
public final class BookingClickListener implements GoogleMap.OnMarkerClickListener, Toolbar.OnMenuItemClickListener {
    // Selects which screen's callback this listener runs.
    public final int type;
    public final Object target;

    public BookingClickListener(CustomFieldDialogFragment customFieldDialogFragment) {
        this.target = customFieldDialogFragment;
        type = 2;
    }

    public BookingClickListener(NotesDialogFragment notesDialogFragment) {
        this.target = notesDialogFragment;
        type = 3;
    }

    public BookingClickListener(PairingCodeValidationFragment pairingCodeValidationFragment) {
        this.target = pairingCodeValidationFragment;
        type = 4;
    }

    public BookingClickListener(AddressFragment addressFragment) {
        this.target = addressFragment;
        type = 1;
    }

    public BookingClickListener(BookingRatingFragment bookingRatingFragment) {
        this.target = bookingRatingFragment;
        type = 5;
    }

    public BookingClickListener(BookingActivity bookingActivity) {
        this.target = bookingActivity;
        type = 0;
    }

    /**
     * This ignores type and always casts target to BookingActivity. Register only the
     * BookingActivity instance as a marker listener; any other instance throws ClassCastException.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        BookingActivity this$0 = (BookingActivity) this.target;
        int i = BookingActivity.defaultFlags;
        e_2.i(this$0, "this$0");
        Object tag = marker.getTag();
        // Tags are compared by value. A marker with any other tag, or none, does nothing, yet true
        // is still returned. That consumes the click, so the map's default marker behaviour never
        // runs.
        if (e_2.c(tag, "PICKUP_MARKER_TAG")) {
            BookingViewModel bookingViewModel2 = (BookingViewModel) this$0.getViewModel();
            Objects.requireNonNull(bookingViewModel2);
            cr.h_2.w(g.a_2.d(bookingViewModel2), hs.l0_2.b, 0, new PickupMarkerClickBlock(bookingViewModel2, null), 2, null);
            // The edit event is posted after the work is launched. postValue delivers it later on
            // the main thread, so the two are not ordered with each other.
            bookingViewModel2.mapEvents.postValue(new Event<>(new EditAddressEvent(AddressFieldType.PICKUP)));
        } else if (e_2.c(tag, "DESTINATION_MARKER_TAG")) {
            BookingViewModel bookingViewModel3 = (BookingViewModel) this$0.getViewModel();
            Objects.requireNonNull(bookingViewModel3);
            cr.h_2.w(g.a_2.d(bookingViewModel3), hs.l0_2.b, 0, new DestinationMarkerClickBlock(bookingViewModel3, null), 2, null);
            bookingViewModel3.mapEvents.postValue(new Event<>(new EditAddressEvent(AddressFieldType.DESTINATION)));
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        // Only types 1 to 5 belong here. Type 0 would reach the default branch and fail the cast
        // to BookingRatingFragment.
        switch (this.type) {
            // Cases 1 and 2 act on any menu item. The later cases check one item id and return
            // false otherwise, leaving the click to other handlers.
            case 1:
                AddressFragment this$02 = (AddressFragment) this.target;
                int i2 = AddressFragment.defaultIndex;
                e_2.i(this$02, "this$0");
                AddressViewModel addressViewModel = (AddressViewModel) this$02.getViewModel();
                // Suggestions are cleared before onFinished runs, so the finish callback sees an
                // empty list.
                addressViewModel.suggestions.clear();
                addressViewModel.onFinished.invoke();
                return true;
            case 2:
                CustomFieldDialogFragment this$03 = (CustomFieldDialogFragment) this.target;
                int i5 = CustomFieldDialogFragment.DEFAULT_VALUE;
                e_2.i(this$03, "this$0");
                CustomFieldViewModel customFieldViewModel = (CustomFieldViewModel) this$03.getViewModel();
                Objects.requireNonNull(customFieldViewModel);
                cr.h_2.w(g.a_2.d(customFieldViewModel), hs.l0_2.b, 0, new CustomFieldSubmitBlock(customFieldViewModel, null), 2, null);
                return true;
            case 3:
                NotesDialogFragment this$04 = (NotesDialogFragment) this.target;
                int i3 = NotesDialogFragment.defaultIndex;
                e_2.i(this$04, "this$0");
                if (it.getItemId() != R.id.menu_ok) {
                    return false;
                }
                NotesViewModel notesViewModel = (NotesViewModel) this$04.getViewModel();
                UseCaseRunner.run(notesViewModel, notesViewModel.analytics, NotesSavedEvent.INSTANCE);
                cr.h_2.w(g.a_2.d(notesViewModel), hs.l0_2.b, 0, new NotesSubmitBlock(notesViewModel, null), 2, null);
                return true;
            case 4:
                PairingCodeValidationFragment this$05 = (PairingCodeValidationFragment) this.target;
                int i6 = PairingCodeValidationFragment.defaultIndex;
                e_2.i(this$05, "this$0");
                if (it.getItemId() != R.id.menu_resend) {
                    return false;
                }
                PairingCodeValidationViewModel pairingCodeValidationViewModel = (PairingCodeValidationViewModel) this$05.getViewModel();
                UseCaseRunner.run(pairingCodeValidationViewModel, pairingCodeValidationViewModel.analytics, ResendCodeEvent.INSTANCE);
                // The error is cleared and resend disabled and marked in progress before the
                // resend job starts. The UI reflects the request before any result can arrive.
                pairingCodeValidationViewModel.errorMessage.postValue(null);
                pairingCodeValidationViewModel.resendEnabled.postValue(Boolean.FALSE);
                pairingCodeValidationViewModel.resendInProgress.postValue(Boolean.TRUE);
                c1_2 resendJob = cr.h_2.w(g.a_2.d(pairingCodeValidationViewModel), hs.l0_2.b, 0, new ResendCodeBlock(pairingCodeValidationViewModel, null), 2, null);
                ResendCompletionHandler completionHandler = new ResendCompletionHandler(pairingCodeValidationViewModel);
                ((g1_2) resendJob).f(false, true, completionHandler);
                return true;
            default:
                BookingRatingFragment this$06 = (BookingRatingFragment) this.target;
                int i4 = BookingRatingFragment.DEFAULT_INDEX;
                e_2.i(this$06, "this$0");
                if (it.getItemId() != R.id.menu_submit) {
                    return false;
                }
                BookingRatingViewModel bookingRatingViewModel = (BookingRatingViewModel) this$06.getViewModel();
                Objects.requireNonNull(bookingRatingViewModel);
                hs.z_2 dispatcher = hs.l0_2.b;
                // Tracking is launched before the null check, so a submit tap with no rating is
                // still tracked but submits nothing. True is still returned.
                cr.h_2.w(g.a_2.d(bookingRatingViewModel), dispatcher, 0, new RatingTrackingBlock(bookingRatingViewModel, null), 2, null);
                Float value = bookingRatingViewModel.rating.getValue();
                if (value == null) {
                    return true;
                }
                float floatValue = value.floatValue();
                String value2 = bookingRatingViewModel.comment.getValue();
                // Progress is shown and submit disabled before the request starts, so a second tap
                // cannot send another rating. The comment may be null.
                bookingRatingViewModel.events.postValue(new Event<>(ProgressEvent.INSTANCE));
                bookingRatingViewModel.submitEnabled.postValue(Boolean.FALSE);
                cr.h_2.w(g.a_2.d(bookingRatingViewModel), dispatcher, 0, new SubmitRatingBlock(bookingRatingViewModel, floatValue, value2, null), 2, null);
                return true;
        }
    }
}
