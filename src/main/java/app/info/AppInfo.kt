/*
 * The three get- members default to applicationId, versionName and versionCode, so an
 * implementation has to supply only the eight abstract ones.
 */
package app.info

/** The build's identity: version, flavour and environment. */
interface AppInfo {
    fun isDebuggable(): Boolean
    fun applicationId(): String
    fun revision(): String
    fun flavor(): String
    fun versionCode(): String
    fun versionName(): String
    fun environment(): String
    fun apiVersion(): String

    fun getHumanReadableId(): String = applicationId()
    fun getProductVersionName(): String = versionName()
    fun getVersionCode(): String = versionCode()
}
