package events

/** Analytics: the note for the driver was saved. */
object NotesSavedEvent
