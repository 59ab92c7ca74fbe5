package routes

import geo.GeoPoint

/** A booking's route on the map: either end is null while it has no coordinates. */
data class RouteCoordinates(val pickup: GeoPoint?, val dropOff: GeoPoint?)
