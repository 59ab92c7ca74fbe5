package app.di

/** A request is under way: the screen shows its progress until the result comes. */
object ProgressEvent
