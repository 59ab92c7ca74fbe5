package base

import androidx.annotation.DrawableRes
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.limolabs.hamiltoncab.R

/** The small icon of a payment method of this type. */
@DrawableRes
fun cardIconRes(type: DomainPaymentMethodType): Int = when (type) {
    DomainPaymentMethodType.GOOGLE_PAY -> R.drawable.ic_google_pay_small
    else -> R.drawable.ic_card_small
}
