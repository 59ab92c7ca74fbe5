package app.di

/** The loading state shown while a booking is being cancelled. */
object CancellingLoadingState : LoadingState()
