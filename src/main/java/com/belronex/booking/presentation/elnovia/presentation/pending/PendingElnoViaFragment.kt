package com.belronex.booking.presentation.elnovia.presentation.pending

/** The first ride-tracking page: it loads the placed booking and goes on to the page for where it is. */
class PendingElnoViaFragment : RideStatusFragment(untilDriver = false)
