package places

import com.belronex.core.domain.model.address.DomainAddress

/** An address the search offers for a query; [address] has no coordinates until it is geocoded. */
data class PlaceSuggestion(val placeId: String, val address: DomainAddress)
