package errors

/** A failure of the app's own making, with the message that says what could not be done. */
class AppException(message: String) : Exception(message)
