package app.booking

/** A screen the booking screen is asked to go to. */
interface NavigationEvent

/** The user asked to search for an address. */
object AddressSearchRequested

/** The pickup was set; [askForDestination] when it has an address and the booking no destination yet. */
data class PickupUpdated(val askForDestination: Boolean)

/** A pickup lookup ended, whatever its outcome. */
object PickupUpdateFinished

/** A dialog the booking screen is asked to show. */
interface DialogEvent

/** Why the current location could not be used. */
sealed class LocationEvent

/** The app may not read the location: ask for the permission. */
object LocationPermissionRequired : LocationEvent()

/** Location services are off: offer the settings. */
object LocationServicesDisabled : LocationEvent()

/** The device has no position now. */
object LocationUnavailable : LocationEvent()
