package app.di

import androidx.annotation.StringRes
import com.limolabs.hamiltoncab.R

/** A short message a screen shows once something is done, by its text. */
sealed class DoneMessage(@StringRes val textRes: Int)

object FavouriteSavedMessage : DoneMessage(R.string.favourite_message_saved)

object FavouriteUpdatedMessage : DoneMessage(R.string.favourite_message_updated)

object FavouriteRemovedMessage : DoneMessage(R.string.favourite_message_removed)
