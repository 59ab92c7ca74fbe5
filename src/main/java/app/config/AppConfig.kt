/*
 * Answers every AppInfo query with a fixed constant, so build identity, environment and API
 * version are compiled in rather than read at runtime; isDebuggable always returns false.
 */
package app.config

import app.info.AppInfo

class AppConfig : AppInfo {

    override fun isDebuggable(): Boolean {
        return false
    }

    override fun applicationId(): String {
        return "com.example.rideapp"
    }

    override fun revision(): String {
        return "0"
    }

    override fun flavor(): String {
        return "rideapp"
    }

    override fun versionCode(): String {
        return "451"
    }

    override fun versionName(): String {
        return "3.12.0"
    }

    override fun environment(): String {
        return "prod"
    }

    override fun apiVersion(): String {
        return "2.12.0"
    }

}
