package km

/** The route of a ride that a map shows, from its pickup to its drop-off. */
class MapRoute
