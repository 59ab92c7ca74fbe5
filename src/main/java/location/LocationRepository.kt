package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import geo.GeoPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import locationresult.LocationResult
import kotlin.coroutines.resume

/** The device's position from Android's location manager (GPS or network). */
class LocationRepository(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var listener: LocationListener? = null

    /**
     * The position the device knows; with [waitForFix], when it knows none, the first fix within
     * [FIX_TIMEOUT_MS]. Without the location permission, or with both providers off, it says so instead.
     */
    @SuppressLint("MissingPermission")
    suspend fun currentLocation(waitForFix: Boolean): LocationResult {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return LocationResult.PermissionDenied
        val providers = PROVIDERS.filter { locationManager.isProviderEnabled(it) }
        if (providers.isEmpty()) return LocationResult.Disabled
        val known = providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        val location = known ?: if (waitForFix) withTimeoutOrNull(FIX_TIMEOUT_MS) { awaitFix(providers.first()) } else null
        return location?.let { LocationResult.Success(GeoPoint(it.latitude, it.longitude)) } ?: LocationResult.Unavailable
    }

    @SuppressLint("MissingPermission")
    private suspend fun awaitFix(provider: String): Location = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            val updates = LocationListener { location ->
                stop()
                continuation.resume(location)
            }
            stop()
            listener = updates
            locationManager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper())
            continuation.invokeOnCancellation { stop() }
        }
    }

    /** Stops listening for a fix; a wait in progress then ends at its timeout without one. */
    fun stop() {
        listener?.let(locationManager::removeUpdates)
        listener = null
    }

    companion object {
        const val FIX_TIMEOUT_MS = 10_000L
        val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    }
}
