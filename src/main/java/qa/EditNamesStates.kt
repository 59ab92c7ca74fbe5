package qa

/** The names' save state: no error shown (a save starts). */
object NoNameErrors

/** The names' save state: a name is missing. */
object NameErrors
