/*
 * Builds display strings for this device: its manufacturer and model from Build, and its Android
 * release.
 */
package device

import android.os.Build

class DeviceInfoRepository {
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getOSName(): String = "Android ${Build.VERSION.RELEASE}"
}
