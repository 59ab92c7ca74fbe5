package qa

/** Logged when a screen is asked to refresh. */
enum class RefreshEvent { REFRESH }
