/*
 * Serves as one LiveData observer class shared by many screens. Each constructor stores a target
 * object and a fixed kind number picked by the target's type, and onChanged switches on that kind
 * to cast the target and the emitted value and run the matching handler. Several branches unwrap
 * an Event with getContentIfNotHandled and skip null content. The handlers fill a confirm binding,
 * drive a loading dialog, show yes/no alert dialogs, toggle OK menu items, load a URL, or forward
 * to static methods on payment library classes. Since every cast is chosen by kind, a value of the
 * wrong type for the target raises ClassCastException.
 */
package app.di;

import android.app.Dialog;
import android.view.MenuItem;

import dialog.AlertDialogBuilder;
import app.binding.BottomSheetConfirmBinding;
import app.binding.FragmentWebBinding;
import app.confirmation.BaseConfirmationFragment;
import app.confirmation.NoClickListener;
import app.confirmation.YesClickListener;
import com.belronex.passengerapp.presentation.coupon.presentation.list.UserCouponListFragment;
import com.belronex.passengerapp.presentation.payments.presentation.paymentmethods.PaymentMethodsFragment;
import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment;
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment;
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment;
import com.belronex.passengerapp.presentation.web.WebFragment;
import com.limolabs.hamiltoncab.R;
import com.stripe.android.googlepay.StripeGooglePayActivity;
import com.stripe.android.googlepay.StripeGooglePayContract;
import com.stripe.android.model.BankStatuses;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.PaymentSheetAddCardFragment;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.ui.GooglePayButton;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.view.AddPaymentMethodFpxView;
import com.stripe.android.view.PaymentAuthWebViewActivity;
import com.stripe.android.view.PaymentFlowActivity;
import common.ActionItem;
import base.BaseViewModel;
import common.DialogData;
import coupon.CouponListViewModel;
import event.Event;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import loading.LoadingDialog;
import androidx.lifecycle.Observer;
import payment.PaymentDeleteListener;
import payment.PaymentMethodItem;
import paymentflow.PaymentFlowResult;
import profile.LogoutClickListener;
import profile.LogoutData;
import web.WebPageData;

/**
 * Both fields are final, so the pairing of kind and target made by a constructor never changes.
 * The target is held as Object, and that constructor is the only link between kind and target
 * type.
 */
public final class ObserverSwitch implements Observer {
    // Selects which observer body onChanged runs; set by the constructor.
    public final int kind;
    /**
     * Cast back in onChanged to the exact type the matching constructor accepted.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        // Cases 0 to 15 are explicit, and any other kind falls to default. Only the
        // PaymentFlowActivity constructor produces such a kind (16).
        switch (this.kind) {
            case 0:
                // The item is stored on the binding, and the confirm button's click listener is
                // replaced on every emission, so a click acts on the latest ActionItem rather than
                // the first.
                BottomSheetConfirmBinding bottomSheetConfirmBinding = (BottomSheetConfirmBinding) this.target;
                ActionItem actionItem = (ActionItem) obj;
                bottomSheetConfirmBinding.setActionItem(actionItem);
                bottomSheetConfirmBinding.confirmButton.setOnClickListener(new ActionItemClickListener(actionItem));
                return;
            case 1:
                LoadingDialogFragment fragment = (LoadingDialogFragment) this.target;
                Event event = (Event) obj;
                // Null content means nothing to do; the branch returns without touching the
                // dialog.
                LoadingState loadingState = (LoadingState) event.getContentIfNotHandled();
                if (loadingState != null) {
                    // loadingDialog is re-read and re-checked before each use. An unset field
                    // throws the Kotlin uninitialized-property exception naming loadingDialog, not
                    // a NullPointerException.
                    LoadingDialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    BaseViewModel baseViewModel = fragment.getViewModel();
                    // A new dismiss listener wrapping the fragment's current view model is set on
                    // every non-null state.
                    loadingDialog.dismissListener = new LoadingDismissListener(baseViewModel);
                    LoadingDialog loadingDialog2 = fragment.loadingDialog;
                    if (loadingDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    // Title and message are applied before the dismiss check, so a
                    // DismissLoadingState also updates the text before the dialog is hidden.
                    loadingDialog2.update(loadingState.title, loadingState.message);
                    if (loadingState instanceof DismissLoadingState) {
                        LoadingDialog loadingDialog3 = fragment.loadingDialog;
                        if (loadingDialog3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }
                        loadingDialog3.hide();
                        return;
                    }
                    LoadingDialog loadingDialog4 = fragment.loadingDialog;
                    if (loadingDialog4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    if (loadingDialog4.dismissListener != null) {
                        // A null Dialog is skipped without error.
                        Dialog dialog = loadingDialog4.dialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                    return;
                }
                return;
            case 2:
                BaseConfirmationFragment baseConfirmationFragment = (BaseConfirmationFragment) this.target;
                Event event2 = (Event) obj;
                // The DialogData content only triggers the dialog; its fields are not read here.
                // The text comes from the fragment's cancel title and cancel button text.
                DialogData dialogData = (DialogData) event2.getContentIfNotHandled();
                if (dialogData != null) {
                    // The Yes and No buttons each get a listener built around the fragment, with
                    // fixed yes/no string resources.
                    new AlertDialogBuilder(baseConfirmationFragment.getContext(), null, baseConfirmationFragment.getCancelTitle(), null, baseConfirmationFragment.getCancelButtonText(), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.dialog_button_yes), new YesClickListener(baseConfirmationFragment), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.dialog_button_no), null, null, null, new NoClickListener(baseConfirmationFragment)).show();
                    return;
                }
                return;
            case 3:
                UserCouponListFragment userCouponListFragment = (UserCouponListFragment) this.target;
                String str = (String) obj;
                CouponListViewModel couponListViewModel = (CouponListViewModel) userCouponListFragment.getViewModel();
                // Throws, naming it, if the emitted text is null. An empty string posts false and
                // any other posts true: "A" has length 1 and gives true. postValue queues the
                // value for the main thread, so hasInput observers see it after this call returns.
                Intrinsics.checkNotNullExpressionValue(str, "it");
                Objects.requireNonNull(couponListViewModel);
                couponListViewModel.hasInput.postValue(str.length() > 0);
                return;
            case 4:
                PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) this.target;
                Event event3 = (Event) obj;
                PaymentMethodItem paymentMethodItem = (PaymentMethodItem) event3.getContentIfNotHandled();
                if (paymentMethodItem != null) {
                    // The item from this event is captured in PaymentDeleteListener, so the
                    // confirm button deletes exactly that item; the No button gets no listener
                    // here.
                    new AlertDialogBuilder(paymentMethodsFragment.getContext(), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.payments_dialog_title_deletion), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.payments_dialog_text_deletion), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.payments_dialog_button_deletionYes), new PaymentDeleteListener(paymentMethodsFragment, paymentMethodItem), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.payments_dialog_button_deletionNo), null, null, null, null).show();
                    return;
                }
                return;
            case 5:
                UserCommunicationLanguageFragment userCommunicationLanguageFragment = (UserCommunicationLanguageFragment) this.target;
                Boolean bool = (Boolean) obj;
                // A null Boolean leaves the menu item as is, and a null okMenuItem makes this call
                // drop the value.
                if (bool != null) {
                    boolean enabled = bool.booleanValue();
                    MenuItem menuItem = userCommunicationLanguageFragment.okMenuItem;
                    if (menuItem != null) {
                        menuItem.setEnabled(enabled);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                EditNamesFragment editNamesFragment = (EditNamesFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                // Same rule as kind 5, applied to this fragment's okMenuItem.
                if (bool2 != null) {
                    boolean enabled = bool2.booleanValue();
                    MenuItem menuItem2 = editNamesFragment.okMenuItem;
                    if (menuItem2 != null) {
                        menuItem2.setEnabled(enabled);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
                Event event4 = (Event) obj;
                LogoutData logoutData = (LogoutData) event4.getContentIfNotHandled();
                if (logoutData != null) {
                    // Only the logout button gets a listener, built around the fragment; the
                    // cancel button gets none.
                    new AlertDialogBuilder(userProfileFragment.getContext(), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.profile_screen_logout_dialog_title), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.profile_screen_logout_dialog_text), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.profile_screen_button_logout), new LogoutClickListener(userProfileFragment), null, Integer.valueOf(com.limolabs.hamiltoncab.R.string.dialog_button_cancel), null, null, null, null).show();
                    return;
                }
                return;
            case 8:
                WebFragment webFragment = (WebFragment) this.target;
                Event event5 = (Event) obj;
                WebPageData webPageData = (WebPageData) event5.getContentIfNotHandled();
                if (webPageData != null) {
                    // Each fresh WebPageData event loads its URL. If binding is unset, the Kotlin
                    // uninitialized-property exception is thrown instead of the URL being dropped.
                    String str2 = webPageData.url;
                    FragmentWebBinding webBinding = webFragment.binding;
                    if (webBinding != null) {
                        webBinding.webView.loadUrl(str2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 9:
                // Kinds 9 to 16 only cast and forward to static methods of the payment library
                // classes; this class does no other work for them.
                StripeGooglePayActivity.b((StripeGooglePayActivity) this.target, (StripeGooglePayContract.Result) obj);
                return;
            case 10:
                // Kind 10 comes from the PrimaryButton constructor, yet forwards to a
                // PaymentOptionsActivity static, as does kind 11 below.
                PaymentOptionsActivity.h((PrimaryButton) this.target, (Boolean) obj);
                return;
            case 11:
                PaymentOptionsActivity.k((PaymentOptionsActivity) this.target, (PaymentOptionResult) obj);
                return;
            case 12:
                // Kinds 12 and 13 both forward to PaymentSheetAddCardFragment statics, with the
                // fragment or a GooglePayButton as target.
                PaymentSheetAddCardFragment.j((PaymentSheetAddCardFragment) this.target, (PaymentSelection) obj);
                return;
            case 13:
                PaymentSheetAddCardFragment.m((GooglePayButton) this.target, (Boolean) obj);
                return;
            case 14:
                AddPaymentMethodFpxView.a((AddPaymentMethodFpxView) this.target, (BankStatuses) obj);
                return;
            case 15:
                PaymentAuthWebViewActivity.b((PaymentAuthWebViewActivity) this.target, (Boolean) obj);
                return;
            default:
                PaymentFlowActivity.c((PaymentFlowActivity) this.target, (PaymentFlowResult) obj);
                return;
        }
    }

    /**
     * Overload resolution picks the constructor, and so the kind, from the argument's compile-time
     * type.
     */
    public ObserverSwitch(UserCouponListFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ObserverSwitch(PaymentMethodsFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public ObserverSwitch(UserCommunicationLanguageFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public ObserverSwitch(EditNamesFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public ObserverSwitch(UserProfileFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ObserverSwitch(WebFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ObserverSwitch(StripeGooglePayActivity target) {
        this.kind = 9;
        this.target = target;
    }

    public ObserverSwitch(PaymentOptionsActivity target) {
        this.kind = 11;
        this.target = target;
    }

    public ObserverSwitch(PaymentSheetAddCardFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public ObserverSwitch(GooglePayButton target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Kind numbers do not follow constructor order: PrimaryButton maps to 10 and
     * PaymentOptionsActivity to 11, matching the cases in onChanged.
     */
    public ObserverSwitch(PrimaryButton target) {
        this.kind = 10;
        this.target = target;
    }

    public ObserverSwitch(AddPaymentMethodFpxView target) {
        this.kind = 14;
        this.target = target;
    }

    public ObserverSwitch(PaymentAuthWebViewActivity target) {
        this.kind = 15;
        this.target = target;
    }

    /**
     * Kind 16 has no case label and runs the default branch.
     */
    public ObserverSwitch(PaymentFlowActivity target) {
        this.kind = 16;
        this.target = target;
    }

    public ObserverSwitch(BaseConfirmationFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ObserverSwitch(LoadingDialogFragment target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * BottomSheetShowListener uses this constructor; the observed values are expected to be
     * ActionItem.
     */
    public ObserverSwitch(BottomSheetConfirmBinding target) {
        this.kind = 0;
        this.target = target;
    }
}
