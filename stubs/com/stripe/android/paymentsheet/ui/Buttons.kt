// Stands in for the card-payment SDK's payment sheet buttons (com.stripe.android.paymentsheet.ui): the SDK is not served here.
package com.stripe.android.paymentsheet.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The sheet's pay or continue button. */
class PrimaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)

/** The sheet's Google Pay button. */
class GooglePayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
