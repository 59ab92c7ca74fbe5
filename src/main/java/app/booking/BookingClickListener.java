/*
 * Routes map marker taps and toolbar menu taps from six booking screens to their view models, with
 * the int set by the constructor picking which screen's code runs. Each constructor stores its
 * screen as an untyped target. onMarkerClick reads the target as the booking activity.
 * onMenuItemClick casts the target by type, then either calls a view model method directly or
 * launches a coroutine block in that view model's scope on the IO dispatcher. In the pairing and
 * rating paths, state changes such as progress flags and one-shot events are posted to LiveData
 * before the background block is launched.
 */
package app.booking;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import address.AddressBaseFragment;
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

import event.Event;

import customfields.CustomFieldSubmitBlock;
import customfields.CustomFieldViewModel;

import events.NotesSavedEvent;
import events.ResendCodeEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModelKt;


import notes.NotesSubmitBlock;
import notes.NotesViewModel;

import pairing.PairingCodeValidationViewModel;
import pairingcode.ResendCodeBlock;
import pairingcode.ResendCompletionHandler;

import rating.BookingRatingViewModel;
import rating.RatingTrackingBlock;
import rating.SubmitRatingBlock;

import base.ViewModelExtensionsKt;


/**
 * The constructor overload fixes type: 0 BookingActivity, 1 AddressBaseFragment, 2
 * CustomFieldDialogFragment, 3 NotesDialogFragment, 4 PairingCodeValidationFragment, 5
 * BookingRatingFragment. The target is cast back to that class in the callbacks, so type and
 * target must always match.
 */
public final class BookingClickListener implements GoogleMap.OnMarkerClickListener, Toolbar.OnMenuItemClickListener {
    // Selects which screen's callback this listener runs.
    public final int type;
    /**
     * Kept for the listener's whole lifetime, so the listener holds a strong reference to the
     * screen for as long as a map or toolbar holds the listener.
     */
    public final Object target;

    /**
     * Both fields are final, so a listener cannot be pointed at another screen after construction.
     */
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

    public BookingClickListener(AddressBaseFragment<?> addressFragment) {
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

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Reads the target as the booking activity. The marker's tag is compared with the two tags
        // LiveDataObserver defines to decide which address field to edit.
        BookingActivity activity = (BookingActivity) this.target;
        Object tag = marker.getTag();
        if (LiveDataObserver.PICKUP_MARKER_TAG.equals(tag)) {
            BookingViewModel bookingViewModel = activity.getViewModel();
            // The click block runs on the IO dispatcher inside the view model's scope, so it is
            // cancelled with the view model. The edit event posted next does not wait for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(bookingViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PickupMarkerClickBlock(bookingViewModel, null));
            // Wrapping the request in Event lets an observer consume it once. postValue hands it
            // to the main thread, so this call works from any thread.
            bookingViewModel.mapEvents.postValue(new Event<>(new EditAddressEvent(AddressFieldType.PICKUP)));
        } else if (LiveDataObserver.DESTINATION_MARKER_TAG.equals(tag)) {
            BookingViewModel bookingViewModel = activity.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(bookingViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DestinationMarkerClickBlock(bookingViewModel, null));
            bookingViewModel.mapEvents.postValue(new Event<>(new EditAddressEvent(AddressFieldType.DESTINATION)));
        }
        // Returning true tells the map the click was handled, even for an untagged or unknown
        // marker, so the map's default camera move and info window are skipped.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        // Types 1 and 2 act on any menu item. Types 3, 4 and the default branch first check the
        // item id and return false for other items, so the menu can pass the click on.
        switch (this.type) {
            case 1:
                AddressBaseFragment<?> addressFragment = (AddressBaseFragment<?>) this.target;
                AddressViewModel addressViewModel = addressFragment.getViewModel();
                // Suggestions are cleared, the chosen addresses saved to the booking and onFinished
                // run; nothing is saved unless both addresses have coordinates.
                addressViewModel.completeSelection();
                return true;
            case 2:
                CustomFieldDialogFragment customFieldFragment = (CustomFieldDialogFragment) this.target;
                CustomFieldViewModel customFieldViewModel = customFieldFragment.getViewModel();
                // Custom field submission runs on the IO dispatcher, and the listener returns at
                // once without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(customFieldViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CustomFieldSubmitBlock(customFieldViewModel, null));
                return true;
            case 3:
                NotesDialogFragment notesFragment = (NotesDialogFragment) this.target;
                if (it.getItemId() != R.id.menu_ok) {
                    return false;
                }
                NotesViewModel notesViewModel = notesFragment.getViewModel();
                // The save is logged on the tap itself, before the submit block is launched and
                // independent of how that block ends.
                ViewModelExtensionsKt.trackEvent(notesViewModel, notesViewModel.analytics, NotesSavedEvent.INSTANCE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(notesViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NotesSubmitBlock(notesViewModel, null));
                return true;
            case 4:
                PairingCodeValidationFragment pairingFragment = (PairingCodeValidationFragment) this.target;
                if (it.getItemId() != R.id.menu_resend) {
                    return false;
                }
                PairingCodeValidationViewModel pairingCodeValidationViewModel = pairingFragment.getViewModel();
                ViewModelExtensionsKt.trackEvent(pairingCodeValidationViewModel, pairingCodeValidationViewModel.analytics, ResendCodeEvent.INSTANCE);
                // The error is cleared and the two flags are changed before the resend is
                // launched, so observers see the in-progress state first. postValue only schedules
                // these values, so they reach observers on the main thread.
                pairingCodeValidationViewModel.errorMessage.postValue(null);
                pairingCodeValidationViewModel.resendEnabled.postValue(Boolean.FALSE);
                pairingCodeValidationViewModel.resendInProgress.postValue(Boolean.TRUE);
                Job resendJob = BuildersKt.launch(ViewModelKt.getViewModelScope(pairingCodeValidationViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResendCodeBlock(pairingCodeValidationViewModel, null));
                ResendCompletionHandler completionHandler = new ResendCompletionHandler(pairingCodeValidationViewModel);
                // invokeOnCompletion runs the handler whenever the job ends, whether it completed,
                // failed or was cancelled. The handler receives the view model in every one of
                // those cases.
                resendJob.invokeOnCompletion(completionHandler);
                return true;
            default:
                // Reached for type 5, the rating screen.
                BookingRatingFragment ratingFragment = (BookingRatingFragment) this.target;
                if (it.getItemId() != R.id.menu_submit) {
                    return false;
                }
                BookingRatingViewModel bookingRatingViewModel = ratingFragment.getViewModel();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // Tracking is launched before the rating is read. It therefore runs even when no
                // rating has been set and the method returns without submitting.
                BuildersKt.launch(ViewModelKt.getViewModelScope(bookingRatingViewModel), dispatcher, CoroutineStart.DEFAULT, new RatingTrackingBlock(bookingRatingViewModel, null));
                Float value = bookingRatingViewModel.rating.getValue();
                // With no rating chosen, the click is still reported as handled, and no progress
                // event or submit follows.
                if (value == null) {
                    return true;
                }
                float floatValue = value.floatValue();
                // The comment may be null, and it is passed to the submit block as it stands.
                String value2 = bookingRatingViewModel.comment.getValue();
                bookingRatingViewModel.events.postValue(new Event<>(ProgressEvent.INSTANCE));
                // Submit is disabled and a progress event is posted before the submit block
                // starts. Both blocks use the IO dispatcher read once above.
                bookingRatingViewModel.submitEnabled.postValue(Boolean.FALSE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(bookingRatingViewModel), dispatcher, CoroutineStart.DEFAULT, new SubmitRatingBlock(bookingRatingViewModel, floatValue, value2, null));
                return true;
        }
    }
}
