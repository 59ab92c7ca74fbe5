// Part of the stand-in for the company's server: the address list it ships, address search and geocoding over it, and each account's favourite and recent addresses.
package server

import kotlin.math.cos
import kotlin.math.sqrt

class AddressServer(private val server: PassengerServer) {

    class Place(val id: String, val name: String, val street: String, val latitude: Double, val longitude: Double) {
        val description: String get() = "$name, $street, $CITY"
    }

    /** A saved address of an account; type is [HOME], [WORK] or [CUSTOM]. */
    class Favourite(
        val id: String,
        val type: String,
        val name: String,
        val description: String,
        val latitude: Double,
        val longitude: Double
    )

    class Recent(val id: String, val description: String, val latitude: Double, val longitude: Double)

    val places = listOf(
        Place("place-1", "City Hall", "71 Main St W", 43.2553, -79.8711),
        Place("place-2", "Jackson Square", "2 King St W", 43.2569, -79.8695),
        Place("place-3", "GO Centre", "36 Hunter St E", 43.2530, -79.8650),
        Place("place-4", "McMaster University", "1280 Main St W", 43.2609, -79.9192),
        Place("place-5", "FirstOntario Centre", "101 York Blvd", 43.2594, -79.8719),
        Place("place-6", "Art Gallery", "123 King St W", 43.2575, -79.8730),
        Place("place-7", "General Hospital", "237 Barton St E", 43.2617, -79.8530),
        Place("place-8", "Tim Hortons Field", "64 Melrose Ave N", 43.2522, -79.8300),
        Place("place-9", "Dundurn Castle", "610 York Blvd", 43.2690, -79.8850),
        Place("place-10", "Bayfront Park", "200 Harbour Front Dr", 43.2700, -79.8720),
        Place("place-11", "Lime Ridge Mall", "999 Upper Wentworth St", 43.2180, -79.8620),
        Place("place-12", "International Airport", "9300 Airport Rd", 43.1736, -79.9350),
        Place("place-13", "Farmers' Market", "35 York Blvd", 43.2580, -79.8690),
        Place("place-14", "Gage Park", "1000 Main St E", 43.2430, -79.8290),
        Place("place-15", "Westdale Theatre", "1014 King St W", 43.2620, -79.9070),
        // Beyond the drivers' service radius: a pickup here has no car available.
        Place("place-16", "African Lion Safari", "1386 Cooper Rd", 43.3426, -80.1785)
    )

    private val favourites = mutableMapOf<String, MutableList<Favourite>>()
    private val recents = mutableMapOf<String, MutableList<Recent>>()
    private var nextId = 1

    /** The places whose name or street holds every word of the query, ignoring case. */
    fun search(query: String): List<Place> {
        val words = query.lowercase().split(' ', ',').filter { it.isNotBlank() }
        if (words.isEmpty()) return emptyList()
        return places.filter { place ->
            val text = "${place.name} ${place.street}".lowercase()
            words.all { text.contains(it) }
        }
    }

    fun place(id: String): Place? = places.find { it.id == id }

    /** The place nearest to the point (equirectangular distance, fine at city scale). */
    fun nearest(latitude: Double, longitude: Double): Place = places.minByOrNull { place ->
        val x = (place.longitude - longitude) * cos(Math.toRadians(latitude))
        val y = place.latitude - latitude
        sqrt(x * x + y * y)
    }!!

    @Synchronized
    fun favourites(): List<Favourite> = favourites[accountId()].orEmpty().toList()

    /**
     * Saves a favourite for the signed-in account. A new home or work replaces the old one; a custom one
     * beyond [FAVOURITE_LIMIT] is refused with null.
     */
    @Synchronized
    fun addFavourite(type: String, name: String, description: String, latitude: Double, longitude: Double): Favourite? {
        val list = favourites.getOrPut(accountId()) { mutableListOf() }
        if (type == CUSTOM && list.count { it.type == CUSTOM } >= FAVOURITE_LIMIT) return null
        if (type != CUSTOM) list.removeAll { it.type == type }
        return Favourite("favourite-${nextId++}", type, name, description, latitude, longitude).also { list += it }
    }

    @Synchronized
    fun removeFavourite(id: String): Boolean = favourites[accountId()]?.removeAll { it.id == id } == true

    /** Renames the signed-in account's favourite; null when it has none with that id. */
    @Synchronized
    fun updateFavourite(id: String, name: String): Favourite? {
        val list = favourites[accountId()] ?: return null
        val index = list.indexOfFirst { it.id == id }
        if (index < 0) return null
        val old = list[index]
        return Favourite(old.id, old.type, name, old.description, old.latitude, old.longitude).also { list[index] = it }
    }

    /** The signed-in account's recent addresses, newest first. */
    @Synchronized
    fun recents(): List<Recent> = recents[accountId()].orEmpty().toList()

    /** Puts the address first among the recents (once; at most [RECENT_LIMIT] are kept). */
    @Synchronized
    fun addRecent(description: String, latitude: Double, longitude: Double): Recent {
        val list = recents.getOrPut(accountId()) { mutableListOf() }
        list.removeAll { it.description == description }
        val recent = Recent("recent-${nextId++}", description, latitude, longitude)
        list.add(0, recent)
        while (list.size > RECENT_LIMIT) list.removeAt(list.lastIndex)
        return recent
    }

    private fun accountId(): String = checkNotNull(server.currentSession()) { "Not signed in" }.id

    companion object {
        const val CITY = "Hamilton"
        const val HOME = "home"
        const val WORK = "work"
        const val CUSTOM = "custom"
        const val FAVOURITE_LIMIT = 5
        const val RECENT_LIMIT = 5
        /** Name of the search provider in search answers. */
        const val SOURCE = "passenger-server"
    }
}
