/*
 * Reacts to LiveData changes on the set-tip screen in three modes chosen by kind. Mode 0 refreshes
 * the OK menu item on any change. Mode 1 presses back when an Event yields TipNavigation content.
 * Any other mode relabels the tip amount view to match the view model's selected tip type, then
 * refreshes the OK item.
 */
package ui.settip;

import com.limolabs.hamiltoncab.R;

import androidx.lifecycle.Observer;

import app.binding.SetTipBinding;

import event.Event;

import kotlin.jvm.internal.Intrinsics;

import app.model.TipType;

public final class TipsObserver implements Observer {
    public final int kind;
    public final BaseSetTipFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                fragment.updateOkMenuItem();
                return;
            case 1:
                Event it = (Event) obj;
                // Only non-null content from getContentIfNotHandled triggers back; a null result
                // does nothing.
                if (((TipNavigation) it.getContentIfNotHandled()) != null) {
                    fragment.requireActivity().onBackPressed();
                    return;
                }
                return;
            default:
                // The event's payload is never read; the label depends only on selectedTipType as
                // it stands at this moment.
                Event event = (Event) obj;
                TipType tipType = ((SetTipViewModel) fragment.getViewModel()).selectedTipType;
                // A null tip type, or any value besides the two cases below, leaves the label
                // unchanged.
                if (tipType != null) {
                    switch (tipType) {
                        // Percentage shows the generic percentage string, while currency shows the
                        // current currency symbol value.
                        case PERCENTAGE:
                            SetTipBinding setTipBinding = fragment.binding;
                            if (setTipBinding != null) {
                                setTipBinding.tipAmountView.setText(fragment.getString(R.string.generic_percentage));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        case CURRENCY:
                            SetTipBinding setTipBinding2 = fragment.binding;
                            if (setTipBinding2 != null) {
                                setTipBinding2.tipAmountView.setText(((SetTipViewModel) fragment.getViewModel()).currencySymbol.getValue());
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                    }
                }
                // The OK item is refreshed even when no tip type is selected.
                fragment.updateOkMenuItem();
                return;
        }
    }

    public TipsObserver(BaseSetTipFragment baseSetTipFragment, int i) {
        this.kind = i;
        this.fragment = baseSetTipFragment;
    }
}
