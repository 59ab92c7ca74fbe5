package app.di

/** A step the screen takes when it leaves the current state; [action] runs when it does. */
class NavigationAction(val action: () -> Unit)
