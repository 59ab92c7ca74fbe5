// Stands in for the card-payment SDK's screens and views (com.stripe.android.view): the SDK is not served here; it charges nobody.
package com.stripe.android.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.stripe.android.model.BankStatuses
import paymentflow.PaymentFlowResult

/** The FPX bank list: it keeps which banks are online. */
class AddPaymentMethodFpxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var bankStatuses = BankStatuses()

    companion object {
        @JvmStatic
        fun a(view: AddPaymentMethodFpxView, statuses: BankStatuses) {
            view.bankStatuses = statuses
        }
    }
}

/** The card issuer's authentication page: it shows its progress while the page loads. */
class PaymentAuthWebViewActivity : AppCompatActivity() {
    var progressVisible = false

    companion object {
        @JvmStatic
        fun b(activity: PaymentAuthWebViewActivity, loading: Boolean) {
            activity.progressVisible = loading
        }
    }
}

/** The shipping and payment flow: it ends with the flow's result. */
class PaymentFlowActivity : AppCompatActivity() {
    var result: PaymentFlowResult? = null

    companion object {
        @JvmStatic
        fun c(activity: PaymentFlowActivity, result: PaymentFlowResult) {
            activity.result = result
            activity.setResult(if (result.completed) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent())
            activity.finish()
        }
    }
}
