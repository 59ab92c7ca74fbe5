package events

/** Analytics: the pairing code was sent to the driver again. */
object ResendCodeEvent
