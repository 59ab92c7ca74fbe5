package sc

/** A discount on a ride's fare; [percent] is set for a [DiscountType.PERCENT] discount. */
data class Discount(val type: DiscountType, val percent: Double?)
