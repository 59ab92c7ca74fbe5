package pairing

import display.DisplayValue

/** The paired driver as the code validation screen shows it. */
data class PairingCodeValidationState(val driverName: String?, val driverPhone: DisplayValue, val vehicle: DisplayValue)
