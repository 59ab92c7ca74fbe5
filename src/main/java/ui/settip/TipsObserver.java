package ui.settip;

import androidx.fragment.app.Fragment;

import com.limolabs.hamiltoncab.R;

import androidx.lifecycle.Observer;

import app.binding.SetTipBinding;

import event.Event;

import kotlin.jvm.internal.Intrinsics;

import app.model.TipType;

/**
 * A `kind` of 0 reacts to amount changes and 1 to navigation events. Any other value reacts to
 * tip-type changes.
 */
public final class TipsObserver implements Observer {
    public final int kind;
    public final BaseSetTipFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BaseSetTipFragment fragment = this.fragment;
                String amount = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The amount value itself is unused; only the OK menu item is refreshed.
                fragment.updateOkMenuItem();
                return;
            case 1:
                Fragment hostFragment = this.fragment;
                Event it = (Event) obj;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // Back navigation happens only when the event yields non-null content. A null
                // result is ignored.
                if (((TipNavigation) it.getContentIfNotHandled()) != null) {
                    hostFragment.requireActivity().onBackPressed();
                    return;
                }
                return;
            default:
                BaseSetTipFragment tipFragment = this.fragment;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(tipFragment, "this$0");
                // The event payload is not read; the selected type comes from the view model. When
                // it is null, the amount view keeps its text.
                TipType tipType = ((SetTipViewModel) tipFragment.getViewModel()).selectedTipType;
                if (tipType != null) {
                    switch (tipType) {
                        case PERCENTAGE:
                            SetTipBinding setTipBinding = tipFragment.binding;
                            if (setTipBinding != null) {
                                // Percentage shows the generic percent label. Currency shows the
                                // current currency symbol instead.
                                setTipBinding.tipAmountView.setText(tipFragment.getString(R.string.generic_percentage));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        case CURRENCY:
                            SetTipBinding setTipBinding2 = tipFragment.binding;
                            if (setTipBinding2 != null) {
                                setTipBinding2.tipAmountView.setText(((SetTipViewModel) tipFragment.getViewModel()).currencySymbol.getValue());
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                    }
                }
                // This runs for every tip type, including null, so the OK item always reflects the
                // latest state.
                tipFragment.updateOkMenuItem();
                return;
        }
    }

    public TipsObserver(BaseSetTipFragment baseSetTipFragment, int i) {
        this.kind = i;
        this.fragment = baseSetTipFragment;
    }
}
