package paymentvalidation

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import org.threeten.bp.YearMonth
import results.ActionResult

/** Whether a payment method can pay now: Google Pay always, a card until the end of its expiry month. */
class PaymentMethodUseCase(private val now: () -> YearMonth = { YearMonth.now() }) {

    fun execute(method: DomainPaymentMethod): ActionResult {
        if (method.paymentMethodType == DomainPaymentMethodType.GOOGLE_PAY) return ActionResult.Success
        val month = method.expiryMonth
        val year = method.expiryYear
        return if (month != null && year != null && !YearMonth.of(year, month).isBefore(now())) ActionResult.Success
        else ActionResult.Error(IllegalStateException("The card has expired"))
    }
}
