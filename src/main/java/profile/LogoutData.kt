package profile

/** A request to confirm logging out. */
object LogoutData
