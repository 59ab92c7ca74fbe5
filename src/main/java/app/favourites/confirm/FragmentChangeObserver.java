package app.favourites.confirm;

import android.content.Context;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.binding.ConfirmFavouriteBinding;
import app.di.FavouriteSavedMessage;

import com.limolabs.hamiltoncab.R;

import event.Event;

import androidx.lifecycle.Observer;

import utils.BookingUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves two screens' LiveData. Type 0 drives the save menu item; any other
 * value takes the event branch.
 */
public final class FragmentChangeObserver implements Observer<Object> {
    // Selects which of the bundled observers this instance runs.
    public final int type;

    public final ConfirmFavouriteFragment fragment;

    public FragmentChangeObserver(ConfirmFavouriteFragment fragment, int i) {
        this.type=i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ConfirmFavouriteFragment this$0 = this.fragment;
                Boolean isSaveEnabled = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ConfirmFavouriteBinding binding = this$0.binding;
                if (binding != null) {
                    MenuItem item = binding.toolbar.getMenu().findItem(R.id.menu_confirm_favourite_fragment_save);
                    Intrinsics.checkNotNullExpressionValue(isSaveEnabled, "it");
                    // The save item's enabled state follows each posted Boolean, so the last value
                    // posted wins.
                    item.setEnabled(isSaveEnabled.booleanValue());
                    return;
                } else {
                    // A null binding never falls through: this branch ends by throwing. The
                    // observer must only receive values while the binding is set.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Fragment this$02 = this.fragment;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Nothing is shown when the event yields null content. The message also needs the
                // fragment to still have a context, and is dropped without one.
                if (((DefaultMarkerClickListener) event.getContentIfNotHandled()) != null) {
                    Context context = this$02.getContext();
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
