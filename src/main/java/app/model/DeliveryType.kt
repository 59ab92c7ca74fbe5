/*
 * The kinds of delivery; the constants are lowercase, so name is lowercase.
 */
package app.model

enum class DeliveryType { grocery, pharmacy, restaurant, other }
