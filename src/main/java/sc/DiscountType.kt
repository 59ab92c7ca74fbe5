package sc

/** How a discount is given: a percentage of the fare or a fixed amount. */
enum class DiscountType { PERCENT, AMOUNT }
