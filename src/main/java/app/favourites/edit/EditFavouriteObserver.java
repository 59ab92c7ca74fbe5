/*
 * Handles four LiveData streams of the edit-favourite screen, with type picking the branch. Type 0
 * toggles the toolbar save item, and type 1 shows an updated or removed message for a one-shot
 * result. Type 2 asks for confirmation before a removal, and any other value wires the action
 * button when a true Boolean arrives. Every branch acts on the fragment passed in and reads its
 * binding or context when the value arrives.
 */
package app.favourites.edit;

import android.content.Context;
import android.view.MenuItem;

import databinding.FragmentEditFavouriteBinding;
import app.di.FavouriteRemovedMessage;
import app.di.FavouriteUpdatedMessage;

import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment;
import com.limolabs.hamiltoncab.R;

import event.Event;

import dialog.AlertDialogBuilder;
import editfavourite.EditFavouriteClickListener;

import androidx.lifecycle.Observer;

import utils.BookingUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EditFavouriteObserver implements Observer<Object> {
    // Selects which of the bundled observers this instance runs.
    public final int type;

    public final EditFavouriteFragment fragment;

    public EditFavouriteObserver(EditFavouriteFragment editFavouriteFragment, int i) {
        this.type= i;
        this.fragment = editFavouriteFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean it = (Boolean) obj;
                FragmentEditFavouriteBinding binding = fragment.binding;
                if (binding != null) {
                    MenuItem item = binding.toolbar.getMenu().findItem(R.id.menu_edit_favourite_fragment_save);
                    // This check comes after the binding lookup, so a missing binding is reported
                    // before a null Boolean would be.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    item.setEnabled(it.booleanValue());
                    return;
                } else {
                    // Thrown when the fragment's binding is still unset at the time a value
                    // arrives.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Event event = (Event) obj;
                Object content = event.getContentIfNotHandled();
                // The cast comes before the null check. Casting null is allowed in Java, so a null
                // content falls through to the final return.
                FavouriteEditResult result = (FavouriteEditResult) content;
                if (content != null) {
                    // The result's type picks the message. Any other type shows nothing.
                    if (result instanceof FavouriteUpdated) {
                        Context context = fragment.getContext();
                        // A detached fragment has no context, so the message is skipped.
                        if (context != null) {
                            BookingUtils.showMessage(context, FavouriteUpdatedMessage.INSTANCE);
                            return;
                        }
                        return;
                    }
                    if (result instanceof FavouriteRemoved) {
                        Context context2 = fragment.getContext();
                        if (context2 != null) {
                            BookingUtils.showMessage(context2, FavouriteRemovedMessage.INSTANCE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Event event2 = (Event) obj;
                if (((RemoveFavouriteRequest) event2.getContentIfNotHandled()) != null) {
                    // The dialog takes resource ids for its title, text and two buttons. The
                    // delete button is paired with a RemoveFavouriteAction bound to this fragment,
                    // so removal waits for the user's confirmation.
                    new AlertDialogBuilder(fragment.getContext(), null, Integer.valueOf(R.string.favourite_dialog_title_remove), null, Integer.valueOf(R.string.favourite_dialog_text_remove), null, Integer.valueOf(R.string.generic_delete), new RemoveFavouriteAction(fragment), null, Integer.valueOf(R.string.dialog_button_cancel), null, null, null, null).show();
                    return;
                }
                return;
            default:
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // A false value leaves whatever click listener the action button already has. Each
                // true value installs a new EditFavouriteClickListener built with the value 3.
                if (it2.booleanValue()) {
                    FragmentEditFavouriteBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        binding2.actionButton.setOnClickListener(new EditFavouriteClickListener(fragment, 3));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
