/*
 * Two fieldless login events for tracking: a blocked login and a session check.
 */
package tracking

data object BlockedLoginEvent

data object SessionCheckEvent
