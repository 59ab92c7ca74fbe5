package navigation

/** Takes the user from a screen to the next one. */
interface Navigator
