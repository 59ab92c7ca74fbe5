/*
 * Handles clicks on the set-tip screen in two modes chosen by kind: mode 0 acts as the back
 * button, and any other mode opens the tip-type popup menu. The popup's items are retitled each
 * time it opens, and the fixed-amount title takes the current currency symbol. Selections from the
 * popup go to a TipTypeMenuListener in its item-mapping mode.
 */
package ui.settip;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.GravityCompat;

import com.limolabs.hamiltoncab.R;

import app.binding.SetTipBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuInflater;

public final class TipsClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseSetTipFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                fragment.requireActivity().onBackPressed();
                return;
            default:
                // The formatted text is cleared on every click in this mode, even when the
                // fragment has no context and no menu is shown.
                fragment.formattedText = "";
                Context context = fragment.getContext();
                // A null context means the fragment is not attached, so the click is otherwise
                // ignored.
                if (context != null) {
                    SetTipBinding setTipBinding = fragment.binding;
                    if (setTipBinding != null) {
                        View anchor = setTipBinding.tipTypeAnchor;
                        // The popup hangs from the tip-type anchor view, aligned to its end edge.
                        PopupMenu popupMenu = new PopupMenu(context, anchor, GravityCompat.END);
                        new MenuInflater(context).inflate(R.menu.menu_tip_types, popupMenu.getMenu());
                        MenuItem findItem = popupMenu.getMenu().findItem(R.id.menu_tip_types_percentage);
                        findItem.setTitle(fragment.getString(R.string.tips_screen_type_percentage));
                        MenuItem findItem2 = popupMenu.getMenu().findItem(R.id.menu_tip_types_currency);
                        // The symbol is read from the currency LiveData when the menu opens, so a
                        // later change does not retitle an open menu.
                        findItem2.setTitle(fragment.getString(R.string.tips_screen_type_fix_amount, ((SetTipViewModel) fragment.getViewModel()).currencySymbol.getValue()));
                        popupMenu.setOnMenuItemClickListener(new TipTypeMenuListener(fragment, 1));
                        // throws IllegalStateException when the popup has no anchor
                        popupMenu.show();
                        return;
                    }
                    // Reaching here means binding was never set, which is reported as an
                    // uninitialized property error.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }

    public TipsClickListener(BaseSetTipFragment baseSetTipFragment, int i) {
        this.kind = i;
        this.fragment = baseSetTipFragment;
    }
}
