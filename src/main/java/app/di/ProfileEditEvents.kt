package app.di

/** OK was tapped on the e-mail screen: the address is being saved. */
object EmailEvent

/** OK was tapped on the communication-language screen: the language is being saved. */
object LanguageEvent

/** OK was tapped on the names screen: the names are being saved. */
object EditNamesEvent
