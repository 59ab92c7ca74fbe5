package app.events

/** The in-ride tip screen was shown. */
data object PageViewEvent

/** A tip was saved. */
data object TipSavedEvent

/** The tips screen of the side menu was shown. */
data object ScreenViewEvent
