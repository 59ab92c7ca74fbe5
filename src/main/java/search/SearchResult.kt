package search

import places.PlaceSuggestion

/** The answer of an address search: suggestions with the name of the source that gave them. */
sealed class SearchResult {
    class Suggestions(val suggestions: List<PlaceSuggestion>, val provider: String)

    data class SearchSuccess(val data: Suggestions) : SearchResult()

    object SearchEmpty : SearchResult()

    data class SearchFailure(val error: Throwable) : SearchResult()
}
