package map

/** The map summary of a pre-booking's confirmation. */
class PreBookingMapSummaryFragment : MapSummaryFragment()
