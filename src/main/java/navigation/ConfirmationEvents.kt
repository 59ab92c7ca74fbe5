package navigation

/** Analytics: what the passenger did on a booking's confirmation screen. */
object OpenRebooking

object OpenBookingDetails

object OnDismissed

object OpenSupport

object OnCalendarEventFailed

object ClearErrors

object OnCalendarEventCreated

object OpenPaymentOptions

object OpenDriverDetails

object OpenTrackDriver
