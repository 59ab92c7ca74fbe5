package tracking

/** Analytics events of the booking screen. */
enum class AnalyticsEvent { PROMO_BANNER_SHOWN, BOOKING_IN_PROGRESS_SHOWN, PICKUP_MARKER_TAPPED, DESTINATION_MARKER_TAPPED }
