package app.validation

import android.content.Context
import com.limolabs.hamiltoncab.R

/** A tip can be saved when it is given and within the limits: 0 up to currency_max_amount, or 0 up to percentage_max_amount percent. */
class TipValidator(private val context: Context) {

    fun isCurrencyTipValid(amount: Double?): Boolean =
        amount != null && amount >= 0 && amount <= context.resources.getInteger(R.integer.currency_max_amount)

    fun isPercentageTipValid(percent: Int?): Boolean =
        percent != null && percent in 0..context.resources.getInteger(R.integer.percentage_max_amount)
}
