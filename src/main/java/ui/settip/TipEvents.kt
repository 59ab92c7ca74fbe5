package ui.settip

/** The tip (type or amount) shown on the tip screen changed. */
data object TipUpdate

/** The tip screen is done: it closes. */
data object TipNavigation
