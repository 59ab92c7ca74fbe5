package paymentbutton

import android.graphics.drawable.Drawable

/** The payment method button: its text, icon and spoken text, and what a tap does. */
data class PaymentButtonState(
    val title: String,
    val icon: Drawable?,
    val contentDescription: String?,
    val onClick: () -> Unit
)
