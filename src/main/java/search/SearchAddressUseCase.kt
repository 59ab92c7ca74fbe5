/*
 * Runs the server's address search and wraps it as a SearchResult. Each match becomes a
 * PlaceSuggestion with its description and position, tagged with the server's source name. Any
 * thrown exception becomes a SearchFailure.
 */
package search

import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import geocoding.GeocodeUseCase
import places.PlaceSuggestion
import server.AddressServer

/** Address search over the server's address list; [geocode] gives a suggestion's position. */
class SearchAddressUseCase(private val addressServer: AddressServer) {

    val geocode = GeocodeUseCase(addressServer)

    /**
     * An empty match list is still a SearchSuccess.
     */
    suspend operator fun invoke(query: String, countryCode: String): SearchResult = runCatching {
        addressServer.search(query).map {
            PlaceSuggestion(it.id, DomainAddress(it.description, GeoPoint(it.latitude, it.longitude)))
        }
    }.fold({ SearchResult.SearchSuccess(SearchResult.Suggestions(it, AddressServer.SOURCE)) }, { SearchResult.SearchFailure(it) })
}
