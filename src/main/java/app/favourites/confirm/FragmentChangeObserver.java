/*
 * Reacts to two LiveData streams of the confirm-favourite screen, with type choosing the branch.
 * Type 0 enables or disables the toolbar save item from a Boolean. Any other value reads a
 * one-shot event and shows a saved message when that event carries FavouriteSaved.
 */
package app.favourites.confirm;

import android.content.Context;
import android.view.MenuItem;

import app.binding.ConfirmFavouriteBinding;
import app.di.FavouriteSavedMessage;

import com.limolabs.hamiltoncab.R;

import event.Event;

import androidx.lifecycle.Observer;

import utils.BookingUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentChangeObserver implements Observer<Object> {
    // Selects which of the bundled observers this instance runs.
    public final int type;

    /**
     * The fragment whose binding and context each branch reads at the moment a value arrives.
     */
    public final ConfirmFavouriteFragment fragment;

    public FragmentChangeObserver(ConfirmFavouriteFragment fragment, int i) {
        this.type=i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean isSaveEnabled = (Boolean) obj;
                ConfirmFavouriteBinding binding = fragment.binding;
                if (binding != null) {
                    MenuItem item = binding.toolbar.getMenu().findItem(R.id.menu_confirm_favourite_fragment_save);
                    // A null Boolean throws here instead of being read as false.
                    Intrinsics.checkNotNullExpressionValue(isSaveEnabled, "it");
                    item.setEnabled(isSaveEnabled.booleanValue());
                    return;
                } else {
                    // Reached when the fragment's binding is still unset. This call throws, so the
                    // following throw null is never executed.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Event event = (Event) obj;
                if (((FavouriteSaved) event.getContentIfNotHandled()) != null) {
                    Context context = fragment.getContext();
                    // With the fragment detached there is no context, and the message is dropped.
                    if (context != null) {
                        BookingUtils.showMessage(context, FavouriteSavedMessage.INSTANCE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
