/*
 * The two results of an availability refresh at the draft's pickup.
 */
package availability

enum class AvailabilityState { AVAILABLE, UNAVAILABLE }
