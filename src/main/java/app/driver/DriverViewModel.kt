package app.driver

/** The driver as the ride screen shows them: their photo, or their initials without one. */
data class DriverViewModel(val profilePictureUrl: String?, val initials: String?)
