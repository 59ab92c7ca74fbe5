/*
 * Converts the code validation screen's arguments to and from a Bundle. toBundle writes the code,
 * the driver's name and phone, a flag for whether there is a driver, the vehicle as a three-string
 * array when there is one, and the pairing id. fromBundle reads the same keys back, building the
 * driver only when the flag is set and the vehicle only when the array is present, so both sides
 * must keep the same keys and array order.
 */
package pairing

import android.os.Bundle
import androidx.navigation.NavArgs
import app.model.VehicleInfo

/** The code validation screen's arguments: the pairing info a code gave and the server's pairing id. */
class PairingCodeValidationFragmentArgs(val pairingInfo: PairingInfo, val pairingIntentId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString(CODE, pairingInfo.code)
        putString(DRIVER_NAME, pairingInfo.driver?.name)
        putString(DRIVER_PHONE, pairingInfo.driver?.phone)
        // The flag tells a missing driver apart from a driver whose name and phone are both null,
        // which the two strings alone cannot show.
        putBoolean(HAS_DRIVER, pairingInfo.driver != null)
        // The order make, model, color must match indices 0, 1 and 2 in fromBundle.
        pairingInfo.vehicle?.let { putStringArray(VEHICLE, arrayOf(it.make, it.model, it.color)) }
        putString(PAIRING_INTENT_ID, pairingIntentId)
    }

    companion object {
        private const val CODE = "code"
        private const val DRIVER_NAME = "driverName"
        private const val DRIVER_PHONE = "driverPhone"
        private const val HAS_DRIVER = "hasDriver"
        private const val VEHICLE = "vehicle"
        private const val PAIRING_INTENT_ID = "pairingIntentId"

        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingCodeValidationFragmentArgs {
            val driver = if (bundle.getBoolean(HAS_DRIVER)) {
                PairingDriver(bundle.getString(DRIVER_NAME), bundle.getString(DRIVER_PHONE))
            } else null
            val vehicle = bundle.getStringArray(VEHICLE)?.let { VehicleInfo(it[0], it[1], it[2]) }
            // A bundle without a code or a pairing intent id fails here with
            // IllegalArgumentException from requireNotNull.
            return PairingCodeValidationFragmentArgs(
                PairingInfo(requireNotNull(bundle.getString(CODE)) { "No pairing code" }, driver, vehicle),
                requireNotNull(bundle.getString(PAIRING_INTENT_ID)) { "No pairing intent" }
            )
        }
    }
}
