package events

/** Something that happened in the app that a screen may have to repeat, such as a failed load. */
interface AppEvent
