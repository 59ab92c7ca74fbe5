package location

import locationresult.LocationResult

/** The device's position; a [silent] call (one the user did not ask for) takes only the position already known. */
class GetCurrentLocationUseCase(val locationRepository: LocationRepository) {
    suspend operator fun invoke(silent: Boolean): LocationResult = locationRepository.currentLocation(waitForFix = !silent)
}
