/*
 * Converts a value from an observed source into another value through one Function object whose
 * branch is set by the constructor used. Two branches turn a Boolean selection flag into an
 * ActionItem: its title comes from a string resource, its enabled state is the flag, and its
 * action wraps the owning view model. The third branch turns a reason string into a Boolean by
 * running the validator held in a ReasonValidator.
 */
package app.cancellationreason;

import com.limolabs.hamiltoncab.R;

import common.ActionItem;
import base.ViewModelExtensionsKt;

import results.DataResult;

import kotlin.NoWhenBranchMatchedException;

import validation.ReasonValidator;

import paymentmethod.PaymentMethodDoneAction;
import paymentmethod.PaymentMethodScreenViewModel;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonMapper implements Function<Object, Object> {
    public final int kind;
    public final Object screen;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Each constructor pairs kind with a matching screen type, so the casts below hold; any
        // kind other than 0 or 1 falls into the payment-method branch.
        switch (this.kind) {
            case 0:
                CancellationReasonListViewModel cancellationReasonListViewModel = (CancellationReasonListViewModel) this.screen;
                Boolean enabled = (Boolean) obj;
                String string = ViewModelExtensionsKt.getString(cancellationReasonListViewModel, R.string.generic_menu_submit);
                // A null flag is rejected here with an exception, after the title has already been
                // looked up, so no ActionItem is built for it.
                Intrinsics.checkNotNullExpressionValue(enabled, "hasSelection");
                return new ActionItem(string, enabled.booleanValue(), new SubmitAction(cancellationReasonListViewModel));
            case 1:
                ReasonValidator reasonValidator = (ReasonValidator) this.screen;
                String it = (String) obj;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                DataResult<String> validate = reasonValidator.validator.validate(it);
                // Only these two result subtypes map to a Boolean; any other DataResult subtype
                // throws NoWhenBranchMatchedException.
                if (validate instanceof DataResult.ResourceSuccess) {
                    return Boolean.TRUE;
                }
                if (validate instanceof DataResult.ResourceError) {
                    return Boolean.FALSE;
                }
                throw new NoWhenBranchMatchedException();
            default:
                PaymentMethodScreenViewModel paymentMethodScreenViewModel = (PaymentMethodScreenViewModel) this.screen;
                Boolean enabled2 = (Boolean) obj;
                String string2 = ViewModelExtensionsKt.getString(paymentMethodScreenViewModel, R.string.payment_method_screen_done);
                Intrinsics.checkNotNullExpressionValue(enabled2, "hasSelection");
                return new ActionItem(string2, enabled2.booleanValue(), new PaymentMethodDoneAction(paymentMethodScreenViewModel));
        }
    }

    public ButtonMapper(CancellationReasonListViewModel cancellationReasonListViewModel) {
        this.kind = 0;
        this.screen = cancellationReasonListViewModel;
    }

    public ButtonMapper(ReasonValidator reasonValidator) {
        this.kind = 1;
        this.screen = reasonValidator;
    }

    public ButtonMapper(PaymentMethodScreenViewModel paymentMethodScreenViewModel) {
        this.kind = 2;
        this.screen = paymentMethodScreenViewModel;
    }
}
