package map

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import geo.GeoPoint
import server.BookingServer

/** The route of the account's booking in progress, for the map summary ([mapData] once both ends are known). */
class MapSummaryViewModel(application: Application, private val bookingServer: BookingServer) : BaseViewModel(application) {

    class MapData(val pickup: GeoPoint, val dropoff: GeoPoint)

    val mapData = MutableLiveData<MapData>()

    init {
        load()
    }

    override fun load() {
        val booking = bookingServer.bookingInProgress() ?: return
        val pickup = booking.pickup ?: return
        val dropoff = booking.destination ?: return
        mapData.value = MapData(GeoPoint(pickup.latitude, pickup.longitude), GeoPoint(dropoff.latitude, dropoff.longitude))
    }
}
