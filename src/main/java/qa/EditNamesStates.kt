package qa

/** The names' save state: no error shown (a save starts). */
object GenericErrorBinding

/** The names' save state: a name is missing. */
object NameErrors
