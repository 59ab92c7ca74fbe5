package pairing

import app.model.VehicleInfo

/** What a driver's pairing code gave: the code, its driver and the driver's vehicle. */
data class PairingInfo(val code: String, val driver: PairingDriver?, val vehicle: VehicleInfo?)

data class PairingDriver(val name: String?, val phone: String?)
