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

/**
 * Four observers share this class. 0 enables the save item, 1 shows the update or removal message,
 * 2 asks to confirm removal, and any other value wires the action button.
 */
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
                EditFavouriteFragment this$0 = this.fragment;
                Boolean it = (Boolean) obj;
                int i = EditFavouriteFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentEditFavouriteBinding binding = this$0.binding;
                if (binding != null) {
                    MenuItem item = binding.toolbar.getMenu().findItem(R.id.menu_edit_favourite_fragment_save);
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    item.setEnabled(it.booleanValue());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                EditFavouriteFragment this$02 = this.fragment;
                Event event = (Event) obj;
                int i2 = EditFavouriteFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The cast happens before the null check. A null content passes the cast, so only
                // non-null content of another type fails here.
                Object content = event.getContentIfNotHandled();
                LoadingDismissListener loadingDismissListener = (LoadingDismissListener) content;
                if (content != null) {
                    // The concrete listener type picks the message: MenuBaseActivityBinding means
                    // updated, BookingNavFragment means removed. Any other type shows nothing.
                    if (loadingDismissListener instanceof MenuBaseActivityBinding) {
                        Context context = this$02.getContext();
                        if (context != null) {
                            BookingUtils.showMessage(context, FavouriteUpdatedMessage.INSTANCE);
                            return;
                        }
                        return;
                    }
                    if (loadingDismissListener instanceof BookingNavFragment) {
                        Context context2 = this$02.getContext();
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
                EditFavouriteFragment this$03 = this.fragment;
                Event event2 = (Event) obj;
                int i3 = EditFavouriteFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (((RemoveFavouriteRequest) event2.getContentIfNotHandled()) != null) {
                    // The delete button runs RemoveFavouriteAction bound to this fragment. Cancel
                    // only closes the dialog.
                    new AlertDialogBuilder(this$03.getContext(), null, Integer.valueOf(R.string.favourite_dialog_title_remove), null, Integer.valueOf(R.string.favourite_dialog_text_remove), null, Integer.valueOf(R.string.generic_delete), new RemoveFavouriteAction(this$03), null, Integer.valueOf(R.string.dialog_button_cancel), null, null, null, null).show();
                    return;
                }
                return;
            default:
                EditFavouriteFragment this$04 = this.fragment;
                Boolean it2 = (Boolean) obj;
                int i4 = EditFavouriteFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // The listener is attached only on true. False leaves any earlier listener in
                // place, and each true replaces it with a new instance.
                if (it2.booleanValue()) {
                    FragmentEditFavouriteBinding binding2 = this$04.binding;
                    if (binding2 != null) {
                        binding2.actionButton.setOnClickListener(new EditFavouriteClickListener(this$04, 3));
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
