package km

import geo.GeoPoint

/** The route of a ride that a map shows, from its pickup to its drop-off; either end may be unknown. */
data class MapRoute(val dropOff: GeoPoint?, val pickup: GeoPoint?)
