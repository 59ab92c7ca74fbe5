package requests

import com.belronex.core.domain.model.address.DomainAddress
import org.threeten.bp.OffsetDateTime

/** A booking to put in the phone's calendar: the event's title and description, when it is for and where it starts. */
data class BookingRequest(
    val title: String,
    val description: String?,
    val summary: OffsetDateTime?,
    val pickupAddress: DomainAddress?
)
