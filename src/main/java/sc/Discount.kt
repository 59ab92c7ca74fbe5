package sc

/**
 * A discount on a ride's fare; [percent] is set for a [DiscountType.PERCENT] discount, [amount] once it is known how
 * much it took off (or, for a tip, how much was given).
 */
data class Discount(val type: DiscountType, val percent: Double?, val amount: Double? = null)
