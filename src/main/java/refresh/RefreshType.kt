package refresh

/** Analytics: a screen was shown again. */
object RefreshType
