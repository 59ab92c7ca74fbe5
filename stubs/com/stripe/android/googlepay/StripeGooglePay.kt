// Stands in for the card-payment SDK's Google Pay screen (com.stripe.android.googlepay): the SDK is not served here; it charges nobody.
package com.stripe.android.googlepay

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.stripe.android.model.PaymentMethod

class StripeGooglePayContract {
    /** How the Google Pay screen ended: with a payment method, or cancelled without one. */
    class Result(val paymentMethod: PaymentMethod?)
}

/** The Google Pay screen: it ends with the result it is given. */
class StripeGooglePayActivity : AppCompatActivity() {
    var result: StripeGooglePayContract.Result? = null

    companion object {
        @JvmStatic
        fun b(activity: StripeGooglePayActivity, result: StripeGooglePayContract.Result) {
            activity.result = result
            activity.setResult(if (result.paymentMethod != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent())
            activity.finish()
        }
    }
}
