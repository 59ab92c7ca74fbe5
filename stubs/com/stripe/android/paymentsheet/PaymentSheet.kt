// Stands in for the card-payment SDK's payment sheet (com.stripe.android.paymentsheet): the SDK is not served here; it charges nobody.
package com.stripe.android.paymentsheet

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.ui.GooglePayButton
import com.stripe.android.paymentsheet.ui.PrimaryButton

/** How the payment options screen ended: with the chosen selection, or cancelled. */
class PaymentOptionResult(val selection: PaymentSelection?)

/** The payment options screen: its primary button follows the enabled state, and it ends with the chosen option. */
class PaymentOptionsActivity : AppCompatActivity() {
    var result: PaymentOptionResult? = null

    companion object {
        @JvmStatic
        fun h(button: PrimaryButton, enabled: Boolean) {
            button.isEnabled = enabled
        }

        @JvmStatic
        fun k(activity: PaymentOptionsActivity, result: PaymentOptionResult) {
            activity.result = result
            activity.setResult(if (result.selection != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent())
            activity.finish()
        }
    }
}

/** The sheet's add-card page: it keeps the selection made, and its Google Pay button follows the enabled state. */
class PaymentSheetAddCardFragment : Fragment() {
    var selection: PaymentSelection? = null

    companion object {
        @JvmStatic
        fun j(fragment: PaymentSheetAddCardFragment, selection: PaymentSelection?) {
            fragment.selection = selection
        }

        @JvmStatic
        fun m(button: GooglePayButton, enabled: Boolean) {
            button.isEnabled = enabled
        }
    }
}
